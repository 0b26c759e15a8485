/*
 * Domain service of external persons: tells whether a name and telephone belong to an internal
 * person of the HR person master data.
 */
package kd.hrmp.soecs.business.domain.appremperson;

import kd.bos.dataentity.entity.DynamicObject;

import org.apache.commons.lang3.tuple.Pair;

public interface AppRemPersonService {
    /**
     * Whether an internal person has the name and telephone, and that person or null.
     */
    Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String name, String telephone);
}
