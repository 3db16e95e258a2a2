/*
 * Checks the static methods of PrisaNo.UnsignedNumber against fixed values. The hex parsers for
 * each width accept an optional 0x or 0X prefix, surrounding spaces and either case. They throw
 * NumberFormatException for non-hex text, a bare prefix, or more digits than the width holds. The
 * general parsers take decimal or 0x input. ZeroFill sets a shared flag, so the formatting and row
 * tests set it before use.
 */
package PrisaNo;

import static org.junit.Assert.*;

import org.junit.Test;

//
// Parsing, hex formatting and array rows of UnsignedNumber.
//

public class UnsignedNumberTest
{
    /**
     * Passes only if NumberFormatException is thrown; the AssertionError from fail is not caught,
     * so accepted input fails the test.
     */
    static void assertRejected(Runnable parse)
    {
        try
        {
            parse.run();
            fail("accepted");
        }
        catch (NumberFormatException expected)
        {
        }
    }

    @Test
    public void parsesEachWidthAndRejectsTooManyDigitsOrNonHex()
    {
        // Sixteen f digits set every bit and give -1, while seventeen digits are rejected.
        assertEquals(-1L, UnsignedNumber.HexStringToLong("0xffffffffffffffff"));
        assertEquals(0xabcL, UnsignedNumber.HexStringToLong(" ABC "));
        assertEquals(0xAAAAAAAA, UnsignedNumber.HexStringToInt("0xAAAAAAAA"));
        assertEquals((short) 0xAAAA, UnsignedNumber.HexStringToShort("aaaa"));
        assertEquals((byte) 0xAA, UnsignedNumber.HexStringToByte("0XAA"));
        assertRejected(() -> UnsignedNumber.HexStringToLong("10000000000000000"));
        assertRejected(() -> UnsignedNumber.HexStringToInt("0x100000000"));
        assertRejected(() -> UnsignedNumber.HexStringToShort("10000"));
        assertRejected(() -> UnsignedNumber.HexStringToByte("100"));
        assertRejected(() -> UnsignedNumber.HexStringToInt("12g4"));
        assertRejected(() -> UnsignedNumber.HexStringToLong("0x"));

        assertEquals(16L, UnsignedNumber.StringToLong("0x10"));
        assertEquals(-10L, UnsignedNumber.StringToLong("-10"));
        assertEquals(-1, UnsignedNumber.StringToInt("0xffffffff"));
        // Decimal 4294967295 is rejected although 0xffffffff is accepted, while StringToShort
        // keeps the low 16 bits of 70000: 70000 - 65536 = 4464.
        assertRejected(() -> UnsignedNumber.StringToInt("4294967295"));
        assertEquals((short) 4464, UnsignedNumber.StringToShort("70000"));
        assertEquals((byte) -1, UnsignedNumber.StringToByte("255"));
    }

    @Test
    public void formatsNegativesAsUnsignedAndZeroFills()
    {
        // Without zero fill, negatives still print at full unsigned width, e.g. -65536 as
        // ffff0000, and positives lose leading zeros.
        UnsignedNumber.ZeroFill(false);
        assertEquals("8000000000000001", UnsignedNumber.LongToHexString(0x8000000000000001L));
        assertEquals("ffff0000", UnsignedNumber.IntToHexString(-65536));
        assertEquals("ffff", UnsignedNumber.ShortToHexString((short) -1));
        assertEquals("ff", UnsignedNumber.ByteToHexString((byte) -1));
        assertEquals("ab", UnsignedNumber.IntToHexString(0xab));

        UnsignedNumber.ZeroFill(true);
        assertEquals("00000000000000ff", UnsignedNumber.LongToHexString(255));
        assertEquals("000000ab", UnsignedNumber.IntToHexString(0xab));
        assertEquals("001f", UnsignedNumber.ShortToHexString((short) 0x1f));
        assertEquals("0a", UnsignedNumber.ByteToHexString((byte) 0x0a));
    }

    @Test
    public void rowsCheckStartAndLengthAndStopAtTheEnd()
    {
        UnsignedNumber.ZeroFill(false);
        long[] longs = new long[ 21];
        int[] ints = new int[ 21];
        short[] shorts = new short[ 21];
        byte[] bytes = new byte[ 21];
        String decimal = "";
        String hex = "";
        for (int i = 0; i < 21; i++)
        {
            // Element i holds i - 1, from -1 to 19, sign-extended into each width; only the first
            // twenty form the expected rows, each value followed by the separator.
            longs[ i] = ints[ i] = shorts[ i] = bytes[ i] = (byte) (i - 1);
            if (i < 20)
            {
                decimal += (i - 1) + ",";
                hex += Integer.toHexString(i - 1) + ",";
            }
        }

        // All twenty elements of a full row, from each of the eight row methods.
        assertEquals(decimal, UnsignedNumber.LongArrayToDecimalRow(longs, 0, 20, ","));
        assertEquals(decimal, UnsignedNumber.IntArrayToDecimalRow(ints, 0, 20, ","));
        assertEquals(decimal, UnsignedNumber.ShortArrayToDecimalRow(shorts, 0, 20, ","));
        assertEquals(decimal, UnsignedNumber.ByteArrayToDecimalRow(bytes, 0, 20, ","));
        // Integer.toHexString(-1) gives ffffffff, so -1 is resized to the width of each array
        // type, e.g. ff for bytes.
        assertEquals(hex.replace("ffffffff", "ffffffffffffffff"), UnsignedNumber.LongArrayToHexRow(longs, 0, 20, ","));
        assertEquals(hex, UnsignedNumber.IntArrayToHexRow(ints, 0, 20, ","));
        assertEquals(hex.replace("ffffffff", "ffff"), UnsignedNumber.ShortArrayToHexRow(shorts, 0, 20, ","));
        assertEquals(hex.replace("ffffffff", "ff"), UnsignedNumber.ByteArrayToHexRow(bytes, 0, 20, ","));

        // From index 19 with length 5, only 18 and 19 exist, giving "12 13 "; starting at the
        // array length gives "".
        assertEquals("12 13 ", UnsignedNumber.IntArrayToHexRow(ints, 19, 5, " "));
        assertEquals("", UnsignedNumber.IntArrayToHexRow(ints, 21, 5, " "));
        // Bad arguments return error text, not exceptions; start is checked first, and row length
        // 21 is rejected where 20 passes.
        assertEquals("INVALID start VALUE: -1", UnsignedNumber.IntArrayToHexRow(ints, -1, 0, " "));
        assertEquals("INVALID row_length VALUE:0", UnsignedNumber.IntArrayToHexRow(ints, 0, 0, " "));
        assertEquals("INVALID row_length VALUE:21", UnsignedNumber.IntArrayToHexRow(ints, 0, 21, " "));
    }
}
