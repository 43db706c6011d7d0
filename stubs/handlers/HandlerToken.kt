// Stand-in for the analytics SDK's handler token: a posted callback and the session that owns it.
package handlers

class HandlerToken(@JvmField val callback: Any, @JvmField var owner: Any?)
