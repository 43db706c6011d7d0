// Stand-in for AppCompat's toolbar action bar: its window callback and the toolbar's overflow menu.
package app.ui2

import menu.MenuBuilder

class MenuTarget(@JvmField val callback: Callback, @JvmField val menu: Toolbar) {

    /** The panel calls of the window callback. */
    interface Callback {
        fun onMenuOpened(featureId: Int, menu: MenuBuilder?)
        fun onPanelClosed(featureId: Int, menu: MenuBuilder?)
    }

    class Toolbar(@JvmField val menuHolder: MenuHolder)

    class MenuHolder(@JvmField var menuView: ActionMenuView?)

    class ActionMenuView(@JvmField var u: OverflowPresenter?)

    /** Shows the overflow menu and the popup of an action's submenu. */
    class OverflowPresenter(@JvmField var overflowPopup: OverflowPopup?) {
        @JvmField var overflowShown = false

        fun hideOverflow() {
            overflowShown = false
        }
    }

    class OverflowPopup(@JvmField val popup: Popup) {
        fun isShowing(): Boolean = popup.showing
    }

    class Popup {
        @JvmField var showing = false

        fun dismiss() {
            showing = false
        }
    }
}
