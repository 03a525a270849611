// Stand-in for the maker's tool library (not served): keys of the server-side configuration.
package com.ly.tool.constants

enum class SysConfigEnum { FREE_TRIALS, AITOOL_CONTINUOUS_CHAT_COUNT }
