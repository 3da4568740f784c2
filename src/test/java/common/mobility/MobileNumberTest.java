/*
 * Checks mobile-number validation by prefix and length, and the carrier name looked up from each
 * prefix.
 */
package common.mobility;

import static org.junit.Assert.*;

import org.junit.Test;

public class MobileNumberTest {
	private MobileNumber mobile = new MobileNumber();

	@Test
	public void checksMobileNumber() {
		assertTrue(mobile.isMobileNumber("0912345678"));
	}

	@Test
	public void looksUpCarrier() {
		assertEquals("VIETTEL", mobile.getTelco("0981234567"));
	}

	@Test
	public void rejectsLettersAndWrongLengths() {
		assertFalse(mobile.isMobileNumber("091234567a"));
		// A number starting with 09 needs 10 digits and one starting with 01 needs 11. With 84
		// replacing the leading 0, that gives 11 and 12 digits.
		assertFalse(mobile.isMobileNumber("09123456789"));
		assertTrue(mobile.isMobileNumber("01681234567"));
		assertFalse(mobile.isMobileNumber("0168123456"));
		assertTrue(mobile.isMobileNumber("841681234567"));
		assertFalse(mobile.isMobileNumber("84168123456"));
		assertTrue(mobile.isMobileNumber("84912345678"));
		assertFalse(mobile.isMobileNumber("849123456789"));
		// The prefix 08 is not accepted even at the right length.
		assertFalse(mobile.isMobileNumber("0812345678"));
	}

	@Test
	public void mapsEachCarrierPrefix() {
		assertEquals("VIETTEL", mobile.getTelco("841681234567"));
		assertEquals("MOBI", mobile.getTelco("84901234567"));
		assertEquals("VINA", mobile.getTelco("01231234567"));
		assertEquals("SFONE", mobile.getTelco("0951234567"));
		assertEquals("EVN", mobile.getTelco("0961234567"));
		assertEquals("VIETNAMMOBILE", mobile.getTelco("0921234567"));
		assertEquals("BEELINE", mobile.getTelco("01991234567"));
		// An unlisted prefix, or a number of the wrong length, gives UNKNOWN instead of an error.
		assertEquals("UNKNOWN", mobile.getTelco("0991234567"));
		assertEquals("UNKNOWN", mobile.getTelco("098123456"));
	}
}
