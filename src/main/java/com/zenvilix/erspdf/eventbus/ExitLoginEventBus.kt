package com.zenvilix.erspdf.eventbus

/**
 * 退出登录
 */
class ExitLoginEventBus
