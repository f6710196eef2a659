/*
 * Common mod entry point; on initialization it only logs a greeting through its own named logger.
 */
package ixladex

import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object BetterServerlist : ModInitializer {
	private val logger: Logger = LoggerFactory.getLogger("better-serverlist")

	override fun onInitialize() {
		logger.info("Hello Fabric world!")
	}
}
