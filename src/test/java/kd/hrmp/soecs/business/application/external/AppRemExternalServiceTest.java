/*
 * The rule that validIdentityCardNo carries for mainland ID cards ("CN01").
 */
package kd.hrmp.soecs.business.application.external;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AppRemExternalServiceTest {
    private final AppRemExternalService service = new AppRemExternalService();

    @Test
    void mainlandIdCardNeedsLengthRealDateAndCheckDigit() {
        assertTrue(service.validIdentityCardNo(null, "CN01", "110105199003071239"));
        assertTrue(service.validIdentityCardNo(null, "CN01", "11010519491231002X"));
        assertFalse(service.validIdentityCardNo(null, "CN01", "110105199003071238"));
        assertFalse(service.validIdentityCardNo(null, "CN01", "110105199002301231"));
        assertFalse(service.validIdentityCardNo(null, "CN01", "11010519900307123"));
    }
}
