// Stand-in for the maker's tool library (not served): the functions whose free uses are counted.
package com.ly.tool.constants

enum class FunctionEnum { CHAT_FUNCTION, CREATION_FUNCTION }
