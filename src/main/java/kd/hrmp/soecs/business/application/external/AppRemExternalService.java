/*
 * Checks for external persons: the format of an identity document number, and whether an ID card
 * number already belongs to an internal person of the HR person master data (entity hr_person).
 */
package kd.hrmp.soecs.business.application.external;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import kd.bos.orm.RecordStore;
import kd.bos.orm.query.QFilter;

public final class AppRemExternalService {
    /**
     * GB 11643: weights of the first 17 characters, and the check character of each sum mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String CHECK_CODES = "10X98765432";

    /**
     * "CN01" takes 17 digits then a digit or X, with a real birth date in characters 7 to 14 and
     * the right check character; other types have no format rule here.
     */
    public Boolean validIdentityCardNo(Long credentialTypeId, String credentialType, String number) {
        if (!"CN01".equals(credentialType)) {
            return true;
        }
        if (number == null || !number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        try {
            LocalDate.parse(number.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == number.charAt(17);
    }

    /**
     * True when an internal person holds the ID card number.
     */
    public boolean checkPersonInfo(String idCard, String name, String telephone) {
        return !RecordStore.query("hr_person", new QFilter("idcard", "=", idCard)).isEmpty();
    }
}
