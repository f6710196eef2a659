/*
 * Turns a server address into a readable name by dropping the port and common host labels. It can
 * also recover that name's capitalisation from a message string that contains it.
 */
package ixladex;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ServerNameGenerator {

    private static final List<String> IGNORED_PARTS = Arrays.asList(
            "play", "mc", "join", "go", "hub", "server", "network",
            "com", "net", "org", "io", "co", "gg", "me", "xyz",
            "top", "vip", "pro", "club", "info", "biz", "tv", "cc",
            "ws", "eu", "de", "us", "uk", "fr", "ru", "pl", "es", "it",
            "nl", "se", "no", "dk", "fi", "be", "at", "ch", "cz", "sk",
            "hu", "ro", "bg", "gr", "tr", "jp", "kr", "cn", "tw", "hk",
            "sg", "au", "nz", "ca", "br", "ar", "cl", "mx", "pe", "co",
            "ve", "za", "in", "id", "my", "ph", "vn", "th", "su", "to",
            "nu", "bz", "asia", "mobi", "name"
    );

    public static String generateNameFromIp(String ip) {
        if (ip == null || ip.isEmpty()) return "Minecraft Server";
        // Only the first colon counts, so "mc.example.co.uk:25565" becomes "mc.example.co.uk"
        // before splitting.
        if (ip.contains(":")) ip = ip.substring(0, ip.indexOf(":"));

        String[] parts = ip.split("\\.");

        String name = Arrays.stream(parts)
                .map(String::toLowerCase)
                .filter(part -> !IGNORED_PARTS.contains(part))
                .map(part -> {
                    if (part.isEmpty()) return "";
                    return Character.toUpperCase(part.charAt(0)) + part.substring(1);
                })
                .filter(part -> !part.isEmpty())
                .collect(Collectors.joining(" "));

        // If every label was dropped, as with "play.net", the port-stripped address is returned
        // unchanged.
        return name.isEmpty() ? ip : name;
    }

    public static String correctNameFromMotd(String baseName, String motd) {
        if (baseName == null || baseName.isEmpty() || motd == null || motd.isEmpty()) return null;

        // The match ignores case, but the returned text keeps the message's own casing, so
        // "Example" in "Join ExAmple now" yields "ExAmple".
        int index = motd.toLowerCase().indexOf(baseName.toLowerCase());
        if (index >= 0) {
            String found = motd.substring(index, index + baseName.length());
            // An all-uppercase match longer than one character, including one made only of digits,
            // returns null rather than that casing.
            if (found.length() > 1 && found.equals(found.toUpperCase())) {
                return null;
            }
            return found;
        }
        return null;
    }
}
