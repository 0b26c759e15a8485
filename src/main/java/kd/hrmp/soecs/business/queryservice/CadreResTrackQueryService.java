/*
 * Reads cadre track records (entity soecs_cadrerestrack) by the cadre file snapshot they belong to.
 */
package kd.hrmp.soecs.business.queryservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.RecordStore;
import kd.bos.orm.query.QFilter;

public final class CadreResTrackQueryService {
    /**
     * The track record whose cadrefilesnap is fileId, or null when there is none.
     */
    public static DynamicObject getCadreResTrackByCadreFileSnapId(Long fileId) {
        List<DynamicObject> tracks = RecordStore.query("soecs_cadrerestrack", new QFilter("cadrefilesnap", "=", fileId));
        return tracks.isEmpty() ? null : tracks.get(0);
    }
}
