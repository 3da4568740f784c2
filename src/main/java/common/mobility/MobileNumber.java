/*
 * Checks whether a digit string has the form of a mobile number, either with a leading 0 or a
 * leading 84, and maps valid numbers to a carrier label by prefix. getTelco runs isMobileNumber
 * first, so a string that fails the digit or length rules gets UNKNOWN before any prefix is
 * checked.
 */
package common.mobility;

public class MobileNumber {
	
	/**
	 * Accepts only the ASCII digits 0 to 9; an empty string has no characters to reject and so
	 * returns true.
	 */
	private boolean isDigitArray(String phonenum) {
		for (int i = 0 ; i < phonenum.length() ; i++){
			if ("0123456789".indexOf(phonenum.charAt(i)) < 0){
				return false;
			}
		}
		return true;
	}

	/* This method is used for checking whether a phone is a mobile phone */
	// phoneNumber : the mobile phone needs to check , must be in desired format (0xxx... or 84xxx...)
	public boolean isMobileNumber (String phoneNumber){
		if (!isDigitArray(phoneNumber)){
			return false;
		}

		// The required length depends on the prefix: 09 needs 10 digits, 01 needs 11, 841 needs 12
		// and any other 84 needs 11, so 0981234567 passes with 10.
		if (phoneNumber.startsWith("09")) {
			if (phoneNumber.length() == 10){
				return true;
			} else{
				return false;
			}
		} else if (phoneNumber.startsWith("01")) {
			if (phoneNumber.length() == 11){
				return true;
			} else{
				return false;
			}
		} else if (phoneNumber.startsWith("841")) {
			if (phoneNumber.length() == 12){
				return true;
			} else{
				return false;
			}
		} else if (phoneNumber.startsWith("84")) {
			if (phoneNumber.length() == 11){
				return true;
			} else{
				return false;
			}
		}
		return false;
	}
	
	/* This method is used to determine phone number's operation */
	/* Phone number must be in this format (0xxx... or 84xxx...)*/
	public String getTelco (String phoneNumber){
		// Each label matches both forms of a prefix, 0 plus the code or 84 plus the code; for
		// example, 84912345678 has 11 digits, passes, and matches 8491 in the third group. A valid
		// number whose prefix is in no group, such as 0991234567, still returns UNKNOWN.
		if (!isMobileNumber(phoneNumber)){
			return "UNKNOWN";
		}
		else if ( phoneNumber.startsWith("098") || phoneNumber.startsWith("8498") ||
						phoneNumber.startsWith("097") || phoneNumber.startsWith("8497") ||
						phoneNumber.startsWith("0168") || phoneNumber.startsWith("84168") ||
						phoneNumber.startsWith("0166") || phoneNumber.startsWith("84166") ||
						phoneNumber.startsWith("0169") || phoneNumber.startsWith("84169") ||
						phoneNumber.startsWith("0167") || phoneNumber.startsWith("84167") ||
						phoneNumber.startsWith("0165") || phoneNumber.startsWith("84165") ||
						phoneNumber.startsWith("0164") || phoneNumber.startsWith("84164"))
			return "VIETTEL";
		else if ( phoneNumber.startsWith("090") || phoneNumber.startsWith("8490") ||
						phoneNumber.startsWith("093") || phoneNumber.startsWith("8493") ||
						phoneNumber.startsWith("0122") || phoneNumber.startsWith("84122") ||
						phoneNumber.startsWith("0126") || phoneNumber.startsWith("84126") ||
						phoneNumber.startsWith("0121") || phoneNumber.startsWith("84121") ||
						phoneNumber.startsWith("0128") || phoneNumber.startsWith("84128"))
			return "MOBI";
		else if ( phoneNumber.startsWith("091") || phoneNumber.startsWith("8491") ||
						phoneNumber.startsWith("094") || phoneNumber.startsWith("8494") ||
						phoneNumber.startsWith("0123") || phoneNumber.startsWith("84123") ||
						phoneNumber.startsWith("0125") || phoneNumber.startsWith("84125") ||
						phoneNumber.startsWith("0127") || phoneNumber.startsWith("84127") ||
						phoneNumber.startsWith("0129") || phoneNumber.startsWith("84129"))
			return "VINA";
		else if ( phoneNumber.startsWith("095") || phoneNumber.startsWith("8495"))
			return "SFONE";
		else if ( phoneNumber.startsWith("096") || phoneNumber.startsWith("8496"))
			return "EVN";
		else if ( phoneNumber.startsWith("092") || phoneNumber.startsWith("8492"))
			return "VIETNAMMOBILE";
		else if ( phoneNumber.startsWith("0199") || phoneNumber.startsWith("84199"))
			return "BEELINE";
		else return "UNKNOWN";
	}
}
