/*
 * Client entry point; on startup it registers all key bindings.
 */
package ixladex

import net.fabricmc.api.ClientModInitializer

class BetterServerlistClient : ClientModInitializer {
    override fun onInitializeClient() {
        Keybindings.register()
    }
}
