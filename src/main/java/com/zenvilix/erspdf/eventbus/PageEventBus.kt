/*
 * Holds one read-only page number and nothing else.
 */
package com.zenvilix.erspdf.eventbus

class PageEventBus(val page: Int)
