/*
 * Declares the Java side of a native JTAG controller library. Every public method is a JNI binding
 * into that library. The library is loaded once, when the class is initialised, so the first
 * construction fails if it cannot be found. Callers such as the finder frame open a controller
 * with InitializeController, then issue device, USB or scan calls, then release it with
 * CloseController. A false result or an error state can be explained through ErrorText.
 */
package RalroLix;

//
// The general Java class to access the MacraigorJtagio native library
//

public class MacraigorJtagio
{
  //
  // Load the native MacraigorJtagio library.
  //

  static
    {
        // The name is mapped to the platform's file form, such as MacraigorJtagio.dll or
        // libMacraigorJtagio.so, and searched on java.library.path.
        System.loadLibrary ("MacraigorJtagio");
    }

  public native boolean ResetTap (boolean do_reset, String Device_Name);

  //
  // The following methods are used to access driver hardware dependent functions only.
  //

  public native boolean InitializeController (String DeviceType,
					      String PortName, 
					      int DeviceSpeed,
					      String pConfigStr);
  /**
   * Ends the session opened by InitializeController. The frame calls it after each query, flash or
   * license write.
   */
  public native void CloseController();

  
  public native String  GetMachineID();

  
  public native String GetVersion ();
  public native void ConfigDriver(int flags);
  
  public native boolean SetScanChainData (int length, int[] pChainInfo);
	
  public native void ResetController();
  
  public native boolean Initialized();

  public native boolean InError();


  
  public native boolean SetDevice(int DeviceIndex);
  public native int CurrentDevice();

  public native String CurrentDeviceType ();
  public native String GetValidDeviceList();

  public native int NumberOfDevicesInScanChain();

  public native boolean GetDeviceInfo(int[] pDeviceInfo);

  public native void SetTRST(boolean State);
  public native void SetSpeed(int Speed);
  public native int GetSpeed();
  public native void WriteOutputs(int bit_value);
  public native int ReadInputs();

  
  public native void DiscreteIO( int Output);
  public native void WritePin ( boolean SignalOn,  int PinNumber);

 
  public native void ReleaseToOS();
  public native void OSDelay(int millisecond_delay);
	
  //
  // Usb only JNI methods
  //

  public native short UsbDeviceCount();
  /**
   * The frame toggles this with true and false on the controller opened for one device's port.
   */
  public native void UsbLed (boolean flash_state);
  public native String UsbDeviceSerialNumber (int device);
  /**
   * Returned as a long; the frame shows only its low 32 bits, as zero-filled hex.
   */
  public native long UsbDeviceSiliconId (int device);
  /**
   * The frame only searches this string for "Hub2.0", "Sprite", "USB2" and "HighSpeed".
   */
  public native String UsbDeviceHardwareFlags (int device);
  /**
   * The frame searches this string for each known license name and adds a tree child for every one
   * found.
   */
  public native String UsbDeviceEepromFlags (int device);
  public native boolean UsbGetScanBitmap (byte[] scan_bitmap);
  /**
   * Writes four 32-bit words to the device numbered which. A false result leaves the reason for
   * ErrorText.
   */
  public native boolean UsbLicense (
				    int which,
				    int license_dword0,
				    int license_dword1,
				    int license_dword2,
				    int license_dword3);
  

  //
  // ScanPort JNI access methods
  //

  public native boolean StateMove (String path);
  public native boolean StateJump (String key);

  public native boolean ScanIO (String scan_path,
				int bit_length,
				byte[] input_bits,
				byte[] output_bits,
				String end_state);

  public native boolean ScanOut (String scan_path,
				 int bit_length,
				 byte[] output_bits,
				 String end_state);

  public native boolean ScanIn (String scan_path,
				int bit_length,
				byte[] input_bits,
				String end_state);

     
  public native boolean ScanInPartial (String Scan_Path,
				 int start_position,
				 int total_bits,
				 int bits_in_nybble,
				 byte[] input_bits,
				 byte[] output_bits,
				 boolean force_zero,
				 String end_state);
     
  public native boolean ScanOnly (int byte_length, byte[] input_bits, byte[] output_bits);

  public native boolean CutScanChain (byte[] input_bits, int start_position, int bit_length, byte[] output_bits);
  public native boolean PasteScanChain (byte[] input_bits, byte[] output_bits, int start_position, int bit_length);
	
  public native int IRScanLengthInBits();
  public native int BuildIRScanChain( int target_device_index, int device_instruction_bit_length, byte[] device_instruction);
  public native boolean CutIRScanChain(int types_device_index, byte[] input_bits, int start_position, int bit_length, byte[] output_bits);

  public native int DRBypassLengthInBits (int target_device_index);
  public native int BuildDRScanChain (int types_device_index, byte[] input_scan, int input_length_in_bits, byte[] device_data);
  public native boolean CutDRScanChain (int types_device_index, byte[] input_bits, int start_position, int bit_length, byte[] output_bits);

  //
  // JNI data access methods
  //

  public native boolean BdmShift (String DataStateStartState,
				  int Total_Bits,
				  byte[] Input_Data,
				  byte[] Output_Data);

  
  //
  // Text of the last error.
  //

  public native String ErrorText();

  private void jbInit() throws Exception{}
}
