package com.zenvilix.erspdf.eventbus

/**
 * 刷新历史列表数据
 */
class RefreshHistoryEventBus
