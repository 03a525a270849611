package com.zenvilix.erspdf.eventbus

/**
 * 刷新智能数据
 */
class RefreshIntellectDataEventBus
