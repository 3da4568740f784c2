/*
 * Checks how the text helper strips marks, keeps letter case and trims or collapses spaces.
 */
package common;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimpleStringTest {

	@Test
	public void normalisesVietnameseText() {
		SimpleString text = new SimpleString("  Đặng   Văn An ");
		assertTrue(text.isUnicode());
		assertEquals("Đặng Văn An", text.toStandard());
		// The unsigned form keeps the original spacing; only the standard forms trim and collapse.
		assertEquals("  Dang   Van An ", text.toUnsigned());
		assertEquals("Dang Van An", text.toUnsignedStandard());
	}

	@Test
	public void keepsCaseAndPlainText() {
		assertEquals("DUC duc", new SimpleString("ĐỨC đức").toUnsigned());
		SimpleString plain = new SimpleString("Ha Noi");
		assertFalse(plain.isUnicode());
		assertEquals("Ha Noi", plain.toUnsigned());
		// Input made only of spaces standardises to an empty string.
		assertEquals("", new SimpleString("   ").toStandard());
	}
}
