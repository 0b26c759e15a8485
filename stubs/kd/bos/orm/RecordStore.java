// Stand-in of the form platform: the records of every entity, kept in memory and queried by QFilters.
package kd.bos.orm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public final class RecordStore {
    private static final Map<String, List<DynamicObject>> RECORDS = new HashMap<>();

    private static long nextId = 1;

    public static synchronized void save(DynamicObject data) {
        if (data.get("id") == null) {
            data.set("id", nextId++);
            RECORDS.computeIfAbsent(data.getDataEntityType().getName(), k -> new ArrayList<>()).add(data);
        }
    }

    public static synchronized List<DynamicObject> query(String entity, QFilter... filters) {
        return RECORDS.getOrDefault(entity, new ArrayList<>()).stream()
                .filter(d -> Stream.of(filters).allMatch(f -> f.test(d))).collect(Collectors.toList());
    }
}
