package com.zenvilix.erspdf.eventbus

/**
 * 刷新角色数据
 */
class RefreshRoleDataEventBus
