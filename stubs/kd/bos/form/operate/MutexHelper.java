// Stand-in of the form platform: a view in edit status locks its record until released.
package kd.bos.form.operate;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mvc.form.FormView;

public final class MutexHelper {
    private static final Set<DynamicObject> LOCKED = new HashSet<>();

    public static void lock(FormView view) {
        LOCKED.add(view.getModel().getDataEntity());
    }

    public static void release(FormView view) {
        LOCKED.remove(view.getModel().getDataEntity());
    }

    public static boolean isLocked(DynamicObject data) {
        return LOCKED.contains(data);
    }
}
