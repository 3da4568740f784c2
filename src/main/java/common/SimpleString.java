/*
 * Normalizes Vietnamese text held in the instance: it detects accented letters, strips their marks
 * to base letters using two parallel tables, and collapses runs of spaces, with toUnsignedStandard
 * stripping first and then collapsing.
 */
package common;

/**
 * <b>SimpleString</b> helps process text like removing extra spaces, signed
 * words, ...
 */
public class SimpleString {

	private String signedWords = "ãảạáàâậầấẩẫăắằẳẵặèéẻẽẹêềếểễệìíỉĩịóòỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ"
			+ "ãảạáàâậầấẩẫăắằẳẵặèéẻẽẹêềếểễệìíỉĩịóòỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ".toUpperCase();

	private String unsignedWords = "aaaaaaaaaaaaaaaaaeeeeeeeeeeeiiiiiooooooooooooooooouuuuuuuuuuuyyyyyd"
			+ "aaaaaaaaaaaaaaaaaeeeeeeeeeeeiiiiiooooooooooooooooouuuuuuuuuuuyyyyyd".toUpperCase();

	private String unicodeString;

	public SimpleString(String unicodeString) {
		this.unicodeString = unicodeString;
	}

	private boolean isUnicode(String unicodeString) {
		for (int i = 0; i < unicodeString.length(); i++) {
			if (signedWords.indexOf(unicodeString.charAt(i)) > -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies characters into a buffer, skipping leading spaces and any space that follows a space,
	 * then drops one trailing space, e.g. "  a   b " becomes "a b"; only the ' ' character counts,
	 * not tabs.
	 */
	private String toStandard(String unicodeString) {
		int i = 0;
		int j = 0;
		char[] chars = new char[unicodeString.length()];
		while (i < unicodeString.length() && unicodeString.charAt(i) == ' ')
			i++; // bo qua khoang cach dau tien
		while (i < unicodeString.length()) {
			if (unicodeString.charAt(i) != ' ') {
				chars[j++] = unicodeString.charAt(i++);
				continue;
			}
			if (unicodeString.charAt(i - 1) == ' ') {
				i++;
				continue;
			}
			chars[j++] = unicodeString.charAt(i++);
		}
		if (j > 0 && chars[j - 1] == ' ') // bo qua dau cach cuoi
			j--;
		return new String(chars, 0, j);
	}

	/**
	 * Each accented letter found replaces all its occurrences at once through replaceAll, so later
	 * occurrences of the same letter are no-ops, e.g. "Đà đà" becomes "Da da".
	 */
	private String toUnsigned(String unicodeString) {
		if (!isUnicode(unicodeString))
			return unicodeString;
		String output = unicodeString;
		for (int i = 0, index; i < unicodeString.length(); i++) {
			if ((index = signedWords.indexOf(unicodeString.charAt(i))) > -1) {
				output = output.replaceAll(unicodeString.substring(i, i + 1), unsignedWords.substring(index, index + 1));
			}
		}
		return output;
	}

	public boolean isUnicode() {
		return isUnicode(unicodeString);
	}

	public String toStandard() {
		return toStandard(unicodeString);

	}

	public String toUnsigned() {
		return toUnsigned(unicodeString);
	}

	public String toUnsignedStandard() {
		return toStandard(toUnsigned(unicodeString));
	}

}
