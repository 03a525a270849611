package com.zenvilix.erspdf.eventbus

/**
 * 刷新创作列表数据
 */
class RefreshCreationListDataEventBus
