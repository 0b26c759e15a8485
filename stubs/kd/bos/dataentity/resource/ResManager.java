// Stand-in of the form platform: gives the text, formatted with the args if any.
package kd.bos.dataentity.resource;

public final class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return args.length == 0 ? text : String.format(text, args);
    }
}
