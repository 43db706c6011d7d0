// Stand-in for AppCompat's menu builder and its presenter callback.
package menu

open class MenuBuilder

interface MenuPresenterCallback {
    fun onMenuOpened(menu: MenuBuilder?): Boolean
    fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean)
}
