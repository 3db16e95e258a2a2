package PrisaNo;

/**
 *  The UnsignedNumber class provides a set of static methods to use 
 *  to perform routine unsigned number tasks that the regular Java 
 *  primative wrapper classes do not provide.
 * <p>
 *  More specifically, the UnsignedNumber class allows the user to
 *  parse unsigned numbers in decimal or hexadecimal format and to
 *  print Java signed numbers as single line unsigned hexadecimal
 *  strings, while always retaining signed number math calculation 
 *  capabilities.  
 * <p>
 * <b>Example 1:</b> 
 * Java assumes longs, ints, shorts and bytes are "signed" numbers.  By way of 
 * example, this means that the short variable, sample_short, whose 16 bits 
 * were set to:
 * <br> 0xFFFF = 1111111111111111
 * <p>
 * will have a decimal value of -1, while ShortToHexString(sample_short) 
 * will return a String with the value "ffff". That is,
 * <xmp>
 * short sample_short = UnsignedNumber.HexStringToShort("ffff");
 * System.out.println( UnsignedNumber.ShortToHexString(sample_short) );
 * // will print out: "ffff"
 * 
 * System.out.println( sample_short );
 * // will print out: "-1"
 * </xmp>
 * <p>
 * <b>Example 2:</b> 
 * <xmp>
 * short sample_short = -21846; // 1010101010101010
 * String sampleString = UnsignedNumber.ShortToHexString(sample_short);
 * System.out.println(sampleString);
 * // will print out: "aaaa"
 * </xmp>
 */

public class UnsignedNumber {
	
	// CLASS PROPERTIES
	private static boolean _zero_fill = false;
	
	/**
	 * Entry n holds n zeros, for n from 0 to 16. Callers index it with the target width minus the
	 * digit count, which must stay within 0 to 16.
	 */
	private static String[] _filler = {"", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000", "000000000", "0000000000", "00000000000", "000000000000", "0000000000000", "00000000000000", "000000000000000", "0000000000000000"};
	
	/**
	 * by default, PrisaNo formats hexadecimal strings without leading zeros.
	 * with this feature enabled, the hex string is zero filled to its maximum length.
	 * 
	 * long will always display 16 hexadecimal digits, int will always display 8, short
	 * will always display 4, and byte will always display 2. This flag has no effect on 
	 * decimal outputs.
	 * 
	 * @param fill true will zero fill, false will not
	 */
	public static void ZeroFill(boolean fill){
		// The flag is static, so one call changes the output of every later hex conversion in the
		// program, including the hex row methods. Decimal output never reads it.
		_zero_fill = fill;
	}
	
	/**
	 * Only a leading "0x" or "0X" selects hex. Anything else goes to Long.parseLong, which accepts
	 * an optional sign but only the signed range. So decimal "18446744073709551615" throws, while
	 * "0xffffffffffffffff" returns -1.
	 */
	public static long StringToLong(String unsigned_number_string) throws NumberFormatException {	
		String un_string = unsigned_number_string.trim();
		// This test needs only two characters, so "0x" alone is routed to HexStringToLong and
		// rejected there.
		if( un_string.length() > 1 && (un_string.charAt(0) == '0') && (Character.toUpperCase(un_string.charAt(1)) == 'X')){
			return HexStringToLong(un_string);
		}else{
			return Long.parseLong(un_string);
		}
	}
	
	/**
	 * This method parses a C-style hexadecimal String into a long. 
	 * The String may have a leading "0x" (as a C header would do) but it doesn't 
	 * need one. It can handle a maximum of 16 hexadecimal digits.
	 * <p>
	 * <xmp>
	 * String hex_string = "0xAAAAAAAAAAAAAAAA";
	 * or
	 * String hex_string = "ffff";
	 * 
	 * will work.
	 * </xmp>
	 * 
	 * @param unsigned_number_string
	 * @return unsigned number as a long
	 * @throws NumberFormatException 
	 * @see PrisaNo.UnsignedNumber#LongToHexString(long)
	 */
	public static long HexStringToLong(String unsigned_number_string) throws NumberFormatException{
		
		int start = 0;
		boolean error = false;
		// A null argument throws NullPointerException here. An empty or all-blank string passes
		// both checks and returns 0.
		String un_string = unsigned_number_string.trim();
		
		long return_value = 0;
		// The prefix is skipped only when at least one character follows it. A bare "0x" keeps
		// start at 0 and is rejected at the 'x'.
		if(un_string.length() > 2 && un_string.charAt(0) == '0' && Character.toUpperCase(un_string.charAt(1)) == 'X'){ 
			start = 2; // skip a leading "0x"
		}
		
		// The count excludes the "0x" prefix. This check must come before the loop: a 17th digit
		// would shift the first digit out of the top and return a wrong value instead of an error.
		if((un_string.length() - start) > 16){
			throw new NumberFormatException(unsigned_number_string);
		}
		for(int i=start; i < un_string.length() && !error; i++){ // loop through hex string
			// Only digits and the letters a to f in either case pass. A sign, an inner space or
			// any other letter throws NumberFormatException, with the untrimmed input as the
			// message.
			if(!Character.isDigit(un_string.charAt(i)) && ((Character.toUpperCase(un_string.charAt(i))  < 'A') || (Character.toUpperCase(un_string.charAt(i)) > 'F'))){
				throw new NumberFormatException(unsigned_number_string);
			}
			// The product may run past the sign bit, and Java wraps it without error. Because of
			// the 16-digit limit, each input bit lands exactly once. So "ffffffffffffffff" returns
			// -1 and "0xAAAAAAAAAAAAAAAA" returns -6148914691236517206.
			return_value *= 16;
			return_value += Character.digit(un_string.charAt(i), 16);

		}
		return return_value;
	}
	
	/**
	 * This method is implemented so that an un-padded hexadecimal representation of a 
	 * Java signed long will look identical to an unsigned long hexadecimal String. 
	 * 
	 * default behavior is to suppress padding of leading zeros. ZeroFill(boolean) 
	 * enables zero filling to 16 digits.
	 * 
	 * Example:
	 * <p>
	 * <xmp>
	 * long sample_long = -6148914691236517206L; // 1010101010101010101010101010101010101010101010101010101010101010
	 * String sample_string = LongToHexString(sample_long);
	 * System.out.println(sample_string); 
	 * // will print: "aaaaaaaaaaaaaaaa"
	 * </xmp>
	 * <p>
	 * The method HexStringToLong(String) knows how to interpret this hexadecimal 
	 * String correctly.
	 * 
	 * @param long_number
	 * @return String of hexadecimal long value
	 * @see PrisaNo.UnsignedNumber#HexStringToLong(String)
	 * @see PrisaNo.UnsignedNumber#ZeroFill(boolean)
	 */
	public static String LongToHexString(long long_number){	
		
		String return_string;
		String[] section = new String[4];
		
		if(long_number >= 0){	
			if(_zero_fill){
				// Long.toHexString of a non-negative value gives 1 to 16 digits, so the index
				// stays within the 17 filler entries. For example, 255 gives "ff" with _filler[14]
				// in front: "00000000000000ff".
				return_string = _filler[16 - Long.toHexString(long_number).length()] + Long.toHexString(long_number);
			}else{
				return_string = Long.toHexString(long_number);
			}
		}else{
			// The shift is arithmetic and copies the sign bit into the vacated high bits, so each
			// group is masked with 0xffff to keep only its own 16 bits. Without the mask, the top
			// group of -1 would print as sixteen f's.
			long number = long_number >> 48; // top 16 bits
			number &= 0xffff;
			// This group is not padded, but on this branch the sign bit is set, so the group is
			// always 8000 to ffff and has four digits. Negative longs therefore always come out at
			// 16 digits.
			section[0] = Long.toHexString(number);
			number = long_number >> 32;
			number &= 0xffff;
			// Lower groups are padded to four digits so that a zero group is not lost from the
			// middle. For example, 0x8000000000000001 gives "8000"+"0000"+"0000"+"0001", while
			// unpadded groups would read "8000001".
			section[1] = _filler[4 - Long.toHexString(number).length()] + Long.toHexString(number);
			number = long_number >> 16;
			number &= 0xffff;
			section[2] = _filler[4 - Long.toHexString(number).length()] + Long.toHexString(number);
			number = long_number;
			number &= 0xffff;
			section[3] = _filler[4 - Long.toHexString(number).length()] + Long.toHexString(number);
			if(_zero_fill){
				// The four groups already total 16 digits here, so the filler index is always 0
				// and zero filling changes nothing on this branch.
				return_string = _filler[16 - (section[0].length() + section[1].length() + section[2].length() + section[3].length())] + section[0] + section[1] + section[2] + section[3];
			}else{
				return_string = section[0] + section[1] + section[2] + section[3];
			}
		}
		return return_string;
	}
	
	/**
	 * This method generates a formatted row of hexadecimal characters from a long array starting at an
	 * offset into the array, with a given row length (1 to 20 elements), and putting a given separator 
	 * after each array element. The zero filling format is influenced by the ZeroFill(boolean) setting.
	 * An invalid start or row_length gives an error message String.
	 * 
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return
	 * @see #ZeroFill(boolean)
	 */
	public static String LongArrayToHexRow(	long[] array, 
											int start, 
											int row_length, 
											String separator)
	{	
		String return_string = "";
		
		// start is checked before row_length, so when both are bad only the start message is
		// returned. Errors come back as text instead of exceptions, in place of the row.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? UnsignedNumber.LongToHexString(array[start])+separator : "";
			// Element k is added only when start+k is inside the array and k is below row_length.
			// A start at or past the end gives "", and a null array throws NullPointerException
			// only once both checks pass. Every element, the last included, is followed by the
			// separator, so {1, 2} with "," gives "1,2,". The upper bound of 20 matches these 20
			// terms; a larger bound needs more terms.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 1])+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 2])+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 3])+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 4])+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 5])+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 6])+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 7])+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 8])+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 9])+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 10])+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 11])+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 12])+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 13])+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 14])+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 15])+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 16])+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 17])+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 18])+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? UnsignedNumber.LongToHexString(array[start + 19])+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Although this may not be a useful tool for ordinary math calculations or for the transmission of
	 * numbers across a bus or communications channel, it is very easy sometimes to read a chunk of
	 * number data in decimal format.
	 * 
	 * @see #LongArrayToHexRow(long[], int, int, String)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return String of row of delimited long array elements
	 */
	public static String LongArrayToDecimalRow(	long[] array, 
											int start, 
											int row_length, 
											String separator){	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow, with the same error texts.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? array[start]+separator : "";
			// Concatenating with the String separator prints each long as signed decimal, so
			// 0xffffffffffffffffL shows as "-1". A null separator is appended as the text "null".
			// The range rules match LongArrayToHexRow.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? array[start + 1]+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? array[start + 2]+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? array[start + 3]+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? array[start + 4]+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? array[start + 5]+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? array[start + 6]+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? array[start + 7]+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? array[start + 8]+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? array[start + 9]+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? array[start + 10]+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? array[start + 11]+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? array[start + 12]+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? array[start + 13]+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? array[start + 14]+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? array[start + 15]+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? array[start + 16]+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? array[start + 17]+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? array[start + 18]+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? array[start + 19]+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Hex input is read as an unsigned bit pattern, and decimal input goes to Integer.parseInt
	 * within the signed range. "0xffffffff" returns -1, while "4294967295" throws.
	 */
	public static int StringToInt(	String unsigned_number_string) throws NumberFormatException {
		String un_string = unsigned_number_string.trim();
		if( un_string.length() > 1 && (un_string.charAt(0) == '0') && (Character.toUpperCase(un_string.charAt(1)) == 'X')){
			return HexStringToInt(un_string);
		}else{
			return Integer.parseInt(un_string);
		}
	}
	
	/**
	 * This method parses a C-style hexadecimal String into an int. 
	 * The String may have a leading "0x" (as a C header would do) but it doesn't 
	 * need one. It can handle a maximum of 8 hexadecimal digits.
	 * <p>
	 * <xmp>
	 * String hex_string = "0xAAAAAAAA";
	 * or
	 * String hex_string = "AA";
	 * 
	 * will work.
	 * </xmp>
	 * 
	 * @param unsigned_number_string
	 * @return unsigned number as an int
	 * @throws NumberFormatException 
	 * @see PrisaNo.UnsignedNumber#IntToHexString(int)
	 */
	public static int HexStringToInt(String unsigned_number_string) throws NumberFormatException{
		
		int start = 0;
		boolean error = false;
		String un_string = unsigned_number_string.trim();
		
		int return_value = 0;
		if(un_string.length() > 2 && un_string.charAt(0) == '0' && Character.toUpperCase(un_string.charAt(1)) == 'X'){ 
			start = 2; // skip a leading "0x"
		}
		
		// At most 8 digits after any prefix. The check runs before the loop so that a ninth digit
		// is an error rather than silently dropping the top digit.
		if((un_string.length() - start) > 8){
			throw new NumberFormatException(unsigned_number_string);
		}
		for(int i=start; i < un_string.length() && !error; i++){ // loop through hex string
			if(!Character.isDigit(un_string.charAt(i)) && ((Character.toUpperCase(un_string.charAt(i))  < 'A') || (Character.toUpperCase(un_string.charAt(i)) > 'F'))){
				throw new NumberFormatException(unsigned_number_string);
			}
			// The int wraps in the same way as in HexStringToLong. "0xAAAAAAAA" returns
			// -1431655766 and "ffffffff" returns -1.
			return_value *= 16;
			return_value += Character.digit(un_string.charAt(i), 16);

		}
		return return_value;
	}
	
	/**
	 * This method is implemented so that an un-padded hexadecimal representation of a 
	 * Java signed int will look identical to an unsigned int hexadecimal String. 
	 * 
	 * default behavior is to suppress padding of leading zeros. ZeroFill(boolean) 
	 * enables zero filling to 8 digits.
	 * 
	 * Example:
	 * <p>
	 * <xmp>
	 * int sample_int = -1431655766; // 10101010101010101010101010101010
	 * String sample_string = IntToHexString(sample_int);
	 * System.out.println(sample_string); 
	 * // will print: "aaaaaaaa"
	 * </xmp>
	 * <p>
	 * The method HexStringToInt(String) knows how to interpret this hexadecimal 
	 * String correctly.
	 * 
	 * @param int_number
	 * @return String of hexadecimal int value
	 * @see PrisaNo.UnsignedNumber#HexStringToInt(String)
	 * @see PrisaNo.UnsignedNumber#ZeroFill(boolean)
	 */
	public static String IntToHexString(int int_number){	
		
		String return_string;
		
		if(int_number >= 0){	
			if(_zero_fill){
				// A non-negative int widens to the same value, so Long.toHexString gives 1 to 8
				// digits. For example, 255 becomes "000000ff".
				return_string = _filler[8 - Long.toHexString(int_number).length()] + Long.toHexString(int_number);
			}else{
				return_string = Long.toHexString(int_number);
			}
		}else{
			// The arithmetic shift fills the top with copies of the sign bit, so the mask keeps
			// only the original bits 16 to 31.
			int number = int_number >> 16; // top 16 bits
			number &= 0xffff;
			// The sign bit is set on this branch, so the top half is always 8000 to ffff, four
			// digits. Negative ints always print 8 digits.
			String top = Long.toHexString(number);
			number = int_number & 0xffff;
			// The bottom half is padded so that inner zeros survive. For example, -65536
			// (0xffff0000) gives "ffff"+"0000"; unpadded it would read "ffff0".
			String bottom = _filler[4 - Long.toHexString(number).length()] + Long.toHexString(number);
			if(_zero_fill){
				// top and bottom always total 8 digits here, so the filler index is 0.
				return_string = _filler[8 - (top.length() + bottom.length())] + top + bottom;
			}else{
				return_string = top + bottom;
			}
		}
		return return_string;
	}
	
	/**
	 * This method generates a formatted row of hexadecimal characters from an int array starting at an
	 * offset into the array, with a given row length (1 to 20 elements), and putting a given separator 
	 * after each array element. The zero filling format is influenced by the ZeroFill(boolean) setting.
	 * An invalid start or row_length gives an error message String.
	 * 
	 * @see #ZeroFill(boolean)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return
	 */
	public static String IntArrayToHexRow(	int[] array, 
											int start, 
											int row_length, 
											String separator)
	{	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? UnsignedNumber.IntToHexString(array[start])+separator : "";
			// Each element goes through IntToHexString, so the ZeroFill setting decides whether it
			// has up to 8 or exactly 8 digits. The range and trailing-separator rules match
			// LongArrayToHexRow.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 1])+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 2])+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 3])+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 4])+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 5])+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 6])+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 7])+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 8])+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 9])+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 10])+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 11])+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 12])+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 13])+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 14])+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 15])+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 16])+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 17])+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 18])+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? UnsignedNumber.IntToHexString(array[start + 19])+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Although this may not be a useful tool for ordinary math calculations or for the transmission of
	 * numbers across a bus or communications channel, it is very easy sometimes to read a chunk of
	 * number data in decimal format.
	 * 
	 * @see #LongArrayToDecimalRow(long[], int, int, String)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return String of row of delimited int array elements
	 */
	public static String IntArrayToDecimalRow(	int[] array, 
											int start, 
											int row_length, 
											String separator){	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? array[start]+separator : "";
			// Ints print as signed decimal, so 0xffffffff shows as "-1". The range rules match
			// LongArrayToHexRow.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? array[start + 1]+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? array[start + 2]+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? array[start + 3]+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? array[start + 4]+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? array[start + 5]+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? array[start + 6]+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? array[start + 7]+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? array[start + 8]+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? array[start + 9]+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? array[start + 10]+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? array[start + 11]+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? array[start + 12]+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? array[start + 13]+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? array[start + 14]+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? array[start + 15]+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? array[start + 16]+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? array[start + 17]+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? array[start + 18]+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? array[start + 19]+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Hex input is limited to 4 digits, but decimal input may be any int, including negatives, and
	 * is then cut to 16 bits.
	 */
	public static short StringToShort(	String unsigned_number_string) throws NumberFormatException {
		String un_string = unsigned_number_string.trim();
		if( un_string.length() > 1 && (un_string.charAt(0) == '0') && (Character.toUpperCase(un_string.charAt(1)) == 'X')){
			return HexStringToShort(un_string);
		}else{
			// Only the low 16 bits are kept, so decimal input outside the short range wraps
			// instead of throwing. "65535" gives -1, "65536" gives 0 and "70000" gives 4464.
			return (short)(Integer.parseInt(un_string) & 0xffff); // keep the low 16 bits
		}
	}
	
	/**
	 * This method parses a C-style hexadecimal String of up to 4 hexadecimal digits 
	 * (with or without a leading "0x") into a short.
	 * <p>
	 * HexStringToShort("0xAAAA") gives the short -21846 (bits 1010101010101010).
	 *  
	 * @param unsigned_number_string
	 * @return  unsigned number as a short
	 * @throws NumberFormatException
	 * @see PrisaNo.UnsignedNumber#ShortToHexString(short)
	 */
	public static short HexStringToShort(String unsigned_number_string) throws NumberFormatException{
		
		int start = 0;
		boolean error = false;
		String un_string = unsigned_number_string.trim();
		
		short return_value = 0;
		if(un_string.length() > 2 && un_string.charAt(0) == '0' && Character.toUpperCase(un_string.charAt(1)) == 'X'){ 
			start = 2; // skip a leading "0x"
		}
		
		// At most 4 digits after any prefix, so the result covers exactly the 16 bits of a short.
		// An empty string returns 0.
		if((un_string.length() - start) > 4){
			throw new NumberFormatException(unsigned_number_string);
		}
		for(int i=start; i < un_string.length() && !error; i++){ // loop through hex string
			if(!Character.isDigit(un_string.charAt(i)) && ((Character.toUpperCase(un_string.charAt(i))  < 'A') || (Character.toUpperCase(un_string.charAt(i)) > 'F'))){
				throw new NumberFormatException(unsigned_number_string);
			}
			// The compound operators cast back to short after each step, so the value wraps at 16
			// bits; a plain assignment would need an explicit cast. With at most four digits, the
			// final bits are exact. "0xAAAA" runs 10, 170, 2730, then 2730*16+10 = 43690, which is
			// stored as -21846.
			return_value *= 16;
			return_value += Character.digit(un_string.charAt(i), 16);

		}
		return return_value;
	}
	
	/**
	 * 
	 * @param short_number
	 * @return String of unsigned hexadecimal short
	 * @see #ZeroFill(boolean)
	 */
	public static String ShortToHexString(short short_number){	
		int number = short_number;
		// Widening sign-extends, so short -1 becomes 0xffffffff. The mask leaves 0xffff, which
		// prints as "ffff" instead of eight digits.
		number &= 0xffff;
		
		String return_string;
		if(_zero_fill){
			// A masked short has 1 to 4 hex digits, so the filler index is 0 to 3. For example,
			// 0x1f gives "001f".
			return_string = _filler[4 - Integer.toHexString(number).length()] + Integer.toHexString(number);
		}else{
			return_string = Integer.toHexString(number);
		}
		
		return return_string;
	}
	
	/**
	 * This method generates a formatted row of hexadecimal characters from a short array starting at an
	 * offset into the array, with a given row length (1 to 20 elements), and putting a given separator 
	 * after each array element. The zero filling format is influenced by the ZeroFill(boolean) setting.
	 * An invalid start or row_length gives an error message String.
	 * 
	 * @see #ZeroFill(boolean)
	 * @see #LongArrayToHexRow(long[], int, int, String)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return
	 */
	public static String ShortArrayToHexRow(short[] array, 
											int start, 
											int row_length, 
											String separator)
	{	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? UnsignedNumber.ShortToHexString(array[start])+separator : "";
			// Each element goes through ShortToHexString, so negative shorts print as four hex
			// digits, not as negative numbers. The range rules match LongArrayToHexRow.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 1])+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 2])+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 3])+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 4])+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 5])+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 6])+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 7])+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 8])+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 9])+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 10])+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 11])+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 12])+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 13])+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 14])+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 15])+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 16])+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 17])+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 18])+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? UnsignedNumber.ShortToHexString(array[start + 19])+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Although this may not be a useful tool for ordinary math calculations or for the transmission of
	 * numbers across a bus or communications channel, it is very easy sometimes to read a chunk of
	 * number data in decimal format.
	 * 
	 * @see #LongArrayToDecimalRow(long[], int, int, String)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return
	 */
	public static String ShortArrayToDecimalRow(	short[] array, 
												int start, 
												int row_length, 
												String separator){	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? array[start]+separator : "";
			// Shorts print as signed decimal, so the bit pattern 0xffff shows as "-1", not
			// "65535".
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? array[start + 1]+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? array[start + 2]+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? array[start + 3]+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? array[start + 4]+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? array[start + 5]+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? array[start + 6]+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? array[start + 7]+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? array[start + 8]+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? array[start + 9]+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? array[start + 10]+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? array[start + 11]+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? array[start + 12]+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? array[start + 13]+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? array[start + 14]+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? array[start + 15]+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? array[start + 16]+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? array[start + 17]+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? array[start + 18]+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? array[start + 19]+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Hex input is limited to 2 digits, but decimal input may be any int, including negatives, and
	 * is then cut to 8 bits.
	 */
	public static byte StringToByte(	String unsigned_number_string) throws NumberFormatException {	
		String un_string = unsigned_number_string.trim();
		if( un_string.length() > 1 && (un_string.charAt(0) == '0') && (Character.toUpperCase(un_string.charAt(1)) == 'X')){
			return HexStringToByte(un_string);
		}else{
			// Only the low 8 bits are kept. "255" gives -1, "256" gives 0 and "-1" gives -1.
			return (byte)(Integer.parseInt(un_string) & 0xff); // keep the low 8 bits
		}
	}
	
	/**
	 * This method parses a C-style hexadecimal String of up to 2 hexadecimal digits 
	 * (with or without a leading "0x") into a byte.
	 * <p>
	 * HexStringToByte("0xAA") gives the byte -86 (bits 10101010).
	 *  
	 * @param unsigned_number_string
	 * @return  unsigned number as a byte
	 * @throws NumberFormatException
	 * @see PrisaNo.UnsignedNumber#ByteToHexString(byte)
	 */
	public static byte HexStringToByte(String unsigned_number_string) throws NumberFormatException{
		
		int start = 0;
		boolean error = false;
		String un_string = unsigned_number_string.trim();
		
		byte return_value = 0;
		if(un_string.length() > 2 && un_string.charAt(0) == '0' && Character.toUpperCase(un_string.charAt(1)) == 'X'){ 
			start = 2; // skip a leading "0x"
		}
		
		// At most 2 digits after any prefix, so the result covers exactly the 8 bits of a byte. An
		// empty string returns 0.
		if((un_string.length() - start) > 2){
			throw new NumberFormatException(unsigned_number_string);
		}
		for(int i=start; i < un_string.length() && !error; i++){ // loop through hex string
			if(!Character.isDigit(un_string.charAt(i)) && ((Character.toUpperCase(un_string.charAt(i))  < 'A') || (Character.toUpperCase(un_string.charAt(i)) > 'F'))){
				throw new NumberFormatException(unsigned_number_string);
			}
			// As in HexStringToShort, the compound operators wrap at 8 bits. "0xAA" gives 10, then
			// 170, which is stored as -86.
			return_value *= 16;
			return_value += Character.digit(un_string.charAt(i), 16);

		}
		return return_value;
	}
	
	/**
	 * 
	 * @param byte_number
	 * @return String of unsigned hexadecimal byte
	 * @see #ZeroFill(boolean)
	 */
	public static String ByteToHexString(byte byte_number){	
		int number = byte_number;
		// Widening sign-extends, so byte -1 becomes 0xffffffff and would print eight f's. After
		// the mask it is 0xff and prints "ff".
		number &= 0xff;
		
		String return_string;
		if(_zero_fill && ((number & 0xf0) == 0)){
			// The right operand is a String, so + concatenates instead of adding character codes.
			// Only values below 0x10 have a single hex digit, so one '0' always fills to two: 0x0a
			// gives "0a" and 0 gives "00".
			return_string = '0' + Integer.toHexString(number);
		}else{
			return_string = Integer.toHexString(number);
		}
		
		return return_string;
	}
	
	/**
	 * This method generates a formatted row of hexadecimal characters from a byte array starting at an
	 * offset into the array, with a given row length (1 to 20 elements), and putting a given separator 
	 * after each array element. The zero filling format is influenced by the ZeroFill(boolean) setting.
	 * An invalid start or row_length gives an error message String.
	 * 
	 * @see #ZeroFill(boolean)
	 * @see #ByteArrayToDecimalRow(byte[], int, int, String)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return
	 */
	public static String ByteArrayToHexRow(	byte[] array, 
											int start, 
											int row_length, 
											String separator)
	{	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? UnsignedNumber.ByteToHexString(array[start])+separator : "";
			// Each element goes through ByteToHexString, so with zero filling every element is
			// exactly two digits. The range rules match LongArrayToHexRow.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 1])+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 2])+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 3])+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 4])+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 5])+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 6])+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 7])+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 8])+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 9])+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 10])+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 11])+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 12])+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 13])+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 14])+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 15])+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 16])+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 17])+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 18])+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? UnsignedNumber.ByteToHexString(array[start + 19])+separator : "";
		}	
		return return_string;
	}
	
	/**
	 * Although this may not be a useful tool for ordinary math calculations or for the transmission of
	 * numbers across a bus or communications channel, it is very easy sometimes to read a chunk of
	 * number data in decimal format. Bytes are printed as signed values (for instance -80).
	 * 
	 * @see #LongArrayToDecimalRow(long[], int, int, String)
	 * @param array
	 * @param start
	 * @param row_length
	 * @param separator
	 * @return
	 */
	public static String ByteArrayToDecimalRow(	byte[] array, 
												int start, 
												int row_length, 
												String separator){	
		String return_string = "";
		
		// The same checks and order as LongArrayToHexRow.
		if(start < 0){
			return_string = "INVALID start VALUE: " + start;
		}else if(row_length > 20 || row_length < 1){
			return_string = "INVALID row_length VALUE:" + row_length;
		}else{
			// unrolled: up to 20 elements, stopping at the end of the array
			return_string += 	(start + 0) < array.length ? array[start]+separator : "";
			// Bytes print as signed decimal, so 0xb0 shows as "-80". The range rules match
			// LongArrayToHexRow.
			return_string += 	(((start + 1) < array.length) && (1 < row_length)) ? array[start + 1]+separator : "";
			return_string += 	(((start + 2) < array.length) && (2 < row_length)) ? array[start + 2]+separator : "";
			return_string += 	(((start + 3) < array.length) && (3 < row_length)) ? array[start + 3]+separator : "";
			return_string += 	(((start + 4) < array.length) && (4 < row_length)) ? array[start + 4]+separator : "";
			return_string += 	(((start + 5) < array.length) && (5 < row_length)) ? array[start + 5]+separator : "";
			return_string += 	(((start + 6) < array.length) && (6 < row_length)) ? array[start + 6]+separator : "";
			return_string += 	(((start + 7) < array.length) && (7 < row_length)) ? array[start + 7]+separator : "";
			return_string += 	(((start + 8) < array.length) && (8 < row_length)) ? array[start + 8]+separator : "";
			return_string += 	(((start + 9) < array.length) && (9 < row_length)) ? array[start + 9]+separator : "";
			return_string += 	(((start + 10) < array.length) && (10 < row_length)) ? array[start + 10]+separator : "";
			return_string += 	(((start + 11) < array.length) && (11 < row_length)) ? array[start + 11]+separator : "";
			return_string += 	(((start + 12) < array.length) && (12 < row_length)) ? array[start + 12]+separator : "";
			return_string += 	(((start + 13) < array.length) && (13 < row_length)) ? array[start + 13]+separator : "";
			return_string += 	(((start + 14) < array.length) && (14 < row_length)) ? array[start + 14]+separator : "";
			return_string += 	(((start + 15) < array.length) && (15 < row_length)) ? array[start + 15]+separator : "";
			return_string += 	(((start + 16) < array.length) && (16 < row_length)) ? array[start + 16]+separator : "";
			return_string += 	(((start + 17) < array.length) && (17 < row_length)) ? array[start + 17]+separator : "";
			return_string += 	(((start + 18) < array.length) && (18 < row_length)) ? array[start + 18]+separator : "";
			return_string += 	(((start + 19) < array.length) && (19 < row_length)) ? array[start + 19]+separator : "";
		}	
		return return_string;
	}
}
