// Stand-in of the form platform: all records, in memory, queried by QFilters.
package kd.bos.orm;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public final class RecordStore {
    private static final List<DynamicObject> RECORDS = new ArrayList<>();

    public static void save(DynamicObject data) {
        if (data.get("id") == null) {
            RECORDS.add(data);
            data.set("id", (long) RECORDS.size());
        }
    }

    public static List<DynamicObject> query(String entity, QFilter... filters) {
        return RECORDS.stream().filter(d -> d.getDataEntityType().getName().equals(entity)
                && Stream.of(filters).allMatch(f -> f.test(d))).collect(Collectors.toList());
    }
}
