/*
 * Creates five key bindings under one shared category and keeps each one in a field that other
 * code can read. register must run before those fields are read, because until then every field is
 * null. Each call to register builds new binding objects, registers them, and overwrites the
 * fields.
 */
package ixladex

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_2960
import net.minecraft.class_304
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW

object Keybindings {
    /**
     * The category identifier is better-serverlist:keybindings, and all five bindings below are
     * built with it.
     */
    val CATEGORY: class_304.class_11900 =
        class_304.class_11900.method_74698(class_2960.method_60655("better-serverlist", "keybindings"))

    @JvmField
    var addServer: class_304? = null

    @JvmField
    var deleteServer: class_304? = null

    @JvmField
    var copyIp: class_304? = null

    @JvmField
    var pasteIp: class_304? = null

    @JvmField
    var reloadList: class_304? = null

    // Default keys are GLFW key codes: A, Delete, C, V, R
    fun register() {
        // Translation keys follow key.better-serverlist.<action>. The field stores whatever
        // registerKeyBinding returns, not the locally constructed instance.
        addServer = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.better-serverlist.add_server",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_A,
                CATEGORY,
            ),
        )

        deleteServer = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.better-serverlist.delete_server",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_DELETE,
                CATEGORY,
            ),
        )

        copyIp = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.better-serverlist.copy_ip",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                CATEGORY,
            ),
        )

        pasteIp = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.better-serverlist.paste_ip",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                CATEGORY,
            ),
        )

        reloadList = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.better-serverlist.reload",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                CATEGORY,
            ),
        )
    }
}
