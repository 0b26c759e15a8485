/*
 * Looks internal persons up in the HR person master data (entity hr_person) by name and telephone.
 */
package kd.hrmp.soecs.business.domain.appremperson;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.RecordStore;
import kd.bos.orm.query.QFilter;

import org.apache.commons.lang3.tuple.Pair;

public final class AppRemPersonServiceImpl implements AppRemPersonService {
    @Override
    public Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String name, String telephone) {
        List<DynamicObject> persons = RecordStore.query("hr_person", new QFilter("name", "=", name),
                new QFilter("telephone", "=", telephone));
        DynamicObject person = persons.isEmpty() ? null : persons.get(0);
        return Pair.of(person != null, person);
    }
}
