// Stand-in of the form platform: text per language tag.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Locale;

public class OrmLocaleValue extends HashMap<String, String> {
    public String getLocaleValue() {
        return get(Locale.getDefault().toLanguageTag());
    }

    public void setLocaleValue(String text) {
        put(Locale.getDefault().toLanguageTag(), text);
    }
}
