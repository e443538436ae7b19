/*
 * Declares one read-only property that gives implementers a DispatchCenterManager.
 */
package app.provider

import dispatch.center.DispatchCenterManager

interface ProviderHolder {
    val roomProvider: DispatchCenterManager
}
