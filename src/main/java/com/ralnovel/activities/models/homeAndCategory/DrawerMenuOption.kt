package com.ralnovel.activities.models.homeAndCategory

// class used to store a drawer menu option and its nested sub-options

class DrawerMenuOption {

    var menuText: String? = null
    var iconUrl: String?= null
    var key: String?= null

    /**
     * Each sub-option is itself a DrawerMenuOption, so menus can nest.
     */
    var subOptions: List<DrawerMenuOption>? =  null
}
