/*
 * Builds a Swing window that lists the attached USB JTAG devices in a tree, shows the selected
 * device's serial text, flashes its LED and writes a four-word license code into it. All hardware
 * access goes through one shared MacraigorJtagio instance, and each hardware operation places its
 * native calls between InitializeController and CloseController. BuildUsbDeviceList fills the tree
 * at start-up, and again after Refresh or a license write. Selecting a device node fires
 * UsbDeviceListjTree_valueChanged, which enables the two buttons whose handlers then act on that
 * node. The device's index under the tree root also serves as the USB port number passed to the
 * native layer.
 */
package CyteVel;

import RalroLix.MacraigorJtagio;

import PrisaNo.UnsignedNumber;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

//
//
// Class UsbDemonFinderFrame.Java:
//
// Main frame for finding all attached USB dongles
//


public class UsbDemonFinderFrame extends JFrame
{
    /**
     * Single native wrapper shared by the tree build, LED flash and license write. It is created
     * in jbInit, and that first use loads the native library.
     */
    MacraigorJtagio MacraigorJtagioJni;
    JPanel contentPanel;
    BorderLayout ContentPanelborderLayout = new BorderLayout();
    JMenuBar jMenuBarMain = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuItemFileExit = new JMenuItem();
    JMenuItem jMenuItemRefresh = new JMenuItem();
    JMenu HelpjMenu = new JMenu();
    JMenuItem HelpAboutjMenuItem = new JMenuItem();
    JPanel UsbDeviceListPanel = new JPanel();
    GridBagLayout UsbDeviceListPanelgridBagLayout = new GridBagLayout();
    /**
     * The "USB-" label is only a placeholder: BuildUsbDeviceList replaces it with a hub
     * description when at least one device is found.
     */
    DefaultMutableTreeNode UsbDeviceListRootNode      = new DefaultMutableTreeNode("USB-");
    DefaultTreeModel       UsbDeviceListTreeModel     = new DefaultTreeModel(UsbDeviceListRootNode);
    JTree  UsbDeviceListjTree        = new JTree(UsbDeviceListTreeModel);
    JScrollPane UsbDeviceListjScrollPane  = new JScrollPane(UsbDeviceListjTree);

    JLabel MachineIDjLabel = new JLabel();
    JLabel LicenseCodejLabel = new JLabel();
    JTextField LicenseCodejTextField = new JTextField();
    JButton FlashLEDjButton = new JButton();
    JButton ProgramLicensejButton = new JButton();
    JLabel MachineIDValuejLabel = new JLabel();
    /**
     * Holds one tree node per device index, filled by BuildUsbDeviceList, so that the last device
     * can be scrolled into view after the build.
     */
    DefaultMutableTreeNode[] UsbDeviceNodes = new DefaultMutableTreeNode[16];

    /**
     * License names searched for inside each device's EEPROM flag string. A device gets one child
     * node per name found, in this array's order.
     */
    private static String[] _license_strings = new String[]
    {
	"FlashProgrammer", "FlashAccess", "TargetAccess", "JSCAN", "JtagCommander", "HighSpeed", "BufferedScan", "Coldfire"
    };

    //
    //Construct the frame
    //
    
    public UsbDemonFinderFrame()
    {
        // Any Exception from building the window is only printed and the frame is still returned.
        // A missing native library raises an Error, not an Exception, so this catch does not take
        // it.
        try
        {
            setDefaultCloseOperation( EXIT_ON_CLOSE);
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    //
    //Component initialization
    //
    
    public void jbInit() throws Exception
    {
	// Constructing the wrapper runs its static block, which loads the native library before any
	// device query.
	MacraigorJtagioJni = new MacraigorJtagio();

        contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(ContentPanelborderLayout);
        this.setSize(new Dimension(400, 600));
        this.setTitle("UsbDemon Finder");
	this.setJMenuBar( jMenuBarMain);
	
	jMenuFile.setText("File");
        jMenuItemFileExit.setText("Exit");
        jMenuItemFileExit.addActionListener( new UsbDemonFinderFrame_jMenuItemFileExit_actionAdapter(this));
	jMenuItemRefresh.setText("Refresh");
        jMenuItemRefresh.addActionListener(new UsbDemonFinderFrame_jMenuItemRefresh_actionAdapter(this));
	MachineIDjLabel.setText("Serial Number: ");
        LicenseCodejLabel.setText("License Code:");
        LicenseCodejTextField.setToolTipText("Enter License code (in the format xxxxxxxx xxxxxxxx xxxxxxx xxxxxxxx) here, then click the Program License Button");
        LicenseCodejTextField.setText(" ");
        FlashLEDjButton.setToolTipText("Click to Flash Selected Usb Device's LED");
        FlashLEDjButton.setActionCommand("FlashLEDjButton");
        FlashLEDjButton.setText("Flash LED");
        FlashLEDjButton.addActionListener(new UsbDemonFinderFrame_FlashLEDjButton_actionAdapter(this));
        ProgramLicensejButton.setToolTipText("Click to Program License Code into Currently Selected USB Device");
        ProgramLicensejButton.setActionCommand("ProgramLicensejButton");
        ProgramLicensejButton.setText("Program License");
        ProgramLicensejButton.addActionListener(new UsbDemonFinderFrame_ProgramLicensejButton_actionAdapter(this));
        MachineIDValuejLabel.setToolTipText("Currently Selected USB Device's Serial Number");
        MachineIDValuejLabel.setText("        ");
        UsbDeviceListjTree.setAutoscrolls(true);
        UsbDeviceListjTree.setToolTipText("Displays the List of Ridgeline USB Devices Currently connected to this computer, and their currently active license(s)");
        UsbDeviceListjTree.setEditable(true);
        // Single selection matters because every handler reads only getLastSelectedPathComponent.
        UsbDeviceListjTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        UsbDeviceListjTree.setShowsRootHandles(true);
        UsbDeviceListjTree.addTreeSelectionListener(new UsbDemonFinderFrame_UsbDeviceListjTree_treeSelectionAdapter(this));
	HelpjMenu.setText("Help");
        HelpAboutjMenuItem.setText("About");
        HelpAboutjMenuItem.addActionListener( new UsbDemonFinderFrame_HelpAboutjMenuItem_actionAdapter(this));

	jMenuBarMain.add(jMenuFile);
        jMenuFile.add(jMenuItemFileExit);
	// The Refresh item is added straight to the menu bar, so it sits beside the File and Help
	// menus as a directly clickable entry.
	jMenuBarMain.add( jMenuItemRefresh);
        jMenuBarMain.add(HelpjMenu);
        HelpjMenu.add(HelpAboutjMenuItem);
        UsbDeviceListPanel.setLayout(UsbDeviceListPanelgridBagLayout);
        UsbDeviceListPanel.setBackground(UIManager.getColor("Panel.background"));
        UsbDeviceListPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        contentPanel.add(UsbDeviceListPanel, BorderLayout.CENTER);
        UsbDeviceListjScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        UsbDeviceListjScrollPane.setToolTipText("Displays Ridgeline USB devices and their current licenses");
        // The scroll pane spans all three grid columns and has weight 1.0 in both directions, so
        // it takes any extra space when the window is resized. The labels, field and buttons keep
        // their natural sizes below it.
        UsbDeviceListPanel.add(UsbDeviceListjScrollPane,  new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(21, 17, 0, 23), 308, 292));
        UsbDeviceListPanel.add(MachineIDjLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 17, 0, 19), 0, 0));
        UsbDeviceListPanel.add(LicenseCodejLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 17, 0, 0), 6, 0));
        UsbDeviceListPanel.add(LicenseCodejTextField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 23), 3, 0));
        UsbDeviceListPanel.add(MachineIDValuejLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(37, 0, 0, 14), 16, 0));
        UsbDeviceListPanel.add(FlashLEDjButton, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
		,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(66, 17, 93, 0), 74, 5));
        UsbDeviceListPanel.add(ProgramLicensejButton, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
		,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(66, 13, 93, 33), 64, 4));

	//
	//Make sure the hex formatter displays with leading 0's
	//

	UnsignedNumber.ZeroFill( true);

	//
	// Create, and select first usb device.
	//

	BuildUsbDeviceList();
    }

    //
    // Overrideable method to capture when the close box is clicked.
    //

    protected void processWindowEvent(WindowEvent e)
    {
        super.processWindowEvent(e);
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
	    System.exit( 0);
    }

    //
    // Get the list of usb devices via JNI, and build the  display Tree.
    //

    void BuildUsbDeviceList()
    {
	// Defaults only matter if the loop below does not run, which happens when no devices are
	// reported.
	long silicon_id = 0;
	String hardware_flags = "";
	String eeprom_flags = "";
	
	// Clears the old device nodes and reloads at once, so a refresh never shows stale devices
	// while the native query runs.
	UsbDeviceListRootNode.removeAllChildren();
	UsbDeviceListTreeModel.reload();

	// Opens the controller only for the query; it is closed again at the end of this method, after
	// the tree is built.
	MacraigorJtagioJni.InitializeController( "Usb2Demon", "USB0", 1, "0 0 0 0");


	int device_count = MacraigorJtagioJni.UsbDeviceCount();

	for ( int device_number = 0; device_number < device_count; device_number++)
	    {
		// The id comes back as a long but only its low 32 bits are shown, through the int cast
		// below.
		silicon_id = MacraigorJtagioJni.UsbDeviceSiliconId( device_number);
		hardware_flags = MacraigorJtagioJni.UsbDeviceHardwareFlags( device_number);
		eeprom_flags = MacraigorJtagioJni.UsbDeviceEepromFlags( device_number);
		
		//
		// First place Usb (hardware) info in header.
		//

		if ( device_number == 0)
		    {
			// The root label is taken from device 0's hardware flags alone, because it describes
			// the hub rather than any one device.
			if ( hardware_flags.indexOf( "Hub2.0") != -1)
			    {
				UsbDeviceListRootNode.setUserObject( "USB2.0 HUB -");
			    }
			else
			    {
				UsbDeviceListRootNode.setUserObject( "USB1.x (low speed) HUB -");
			    }
		    }

		//
		// Build major node for this Usb device onto the tree.
		//

		String device_descriptor = "usb" + device_number + " : ";

  		// "Sprite" is tested first, so it wins even when "USB2" is also present. For example,
  		// device 1 with flags containing "USB2" and "HighSpeed" but not "Sprite" gets the label
  		// "usb1 : Usb2Demon : " followed by its hex id.
  		if ( hardware_flags.indexOf( "Sprite") != -1)
		    device_descriptor = device_descriptor + "Usb2Sprite";
		else if ( hardware_flags.indexOf( "USB2") != -1)
		    {
		    	if ( hardware_flags.indexOf( "HighSpeed") != -1)
		    	    device_descriptor = device_descriptor + "Usb2Demon";
		    	else
		    	    device_descriptor = device_descriptor + "UsbWiggler";
	   	    }
		else
		    device_descriptor = device_descriptor + "UsbDemon";

		// The hex text is zero-filled because jbInit calls UnsignedNumber.ZeroFill(true) before
		// the first build.
		device_descriptor = device_descriptor + " : " + UnsignedNumber.IntToHexString( (int) silicon_id);

		UsbDeviceNodes[ device_number] = new DefaultMutableTreeNode(device_descriptor);

		if (UsbDeviceNodes[ device_number].getUserObject().equals("hello"));

		// Device nodes are direct children of the root. The selection handlers rely on this and
		// use getIndex to tell device nodes apart from license nodes.
		UsbDeviceListRootNode.add( UsbDeviceNodes[ device_number]);

		//
		// Build Child nodes. These are the list of active licenses for this device.
		//

		for ( int i = 0; i < _license_strings.length; i++)
		    if ( eeprom_flags.indexOf( _license_strings[ i]) != -1)
			UsbDeviceNodes[ device_number].add(new DefaultMutableTreeNode( _license_strings[ i]));
		
		// A device with no matching license gets an empty child, so every device node keeps at
		// least one child and still shows as an expandable node.
		if ( UsbDeviceNodes[ device_number].getChildCount() == 0)
		    UsbDeviceNodes[ device_number].add( new DefaultMutableTreeNode( ""));
	    }

	// Announces the new device nodes and root label to the tree.
	UsbDeviceListTreeModel.reload();


	//
	// Scroll to the last found device, and select the first row.
	//

	FlashLEDjButton.setEnabled( false);
	// Both buttons start disabled. With zero devices nothing re-enables them; otherwise the row
	// selection below fires the selection handler, which turns them on.
	ProgramLicensejButton.setEnabled( false);

	if ( device_count > 0)
	    {
		// Scrolling to the last device also expands the root, so row 0 is the root and row 1 is
		// always usb0.
		UsbDeviceListjTree.scrollPathToVisible( new TreePath( UsbDeviceNodes[ device_count - 1].getPath()));
		UsbDeviceListjTree.addSelectionRow(1);
	    }

	// The controller is closed before any button handler runs, and those handlers reopen it on the
	// selected device's port.
	MacraigorJtagioJni.CloseController();
    }

    //
    //File | Exit menu item
    //
    
    void jMenuItemFileExit_actionPerformed(ActionEvent e)
    {
        // Exits at once, without closing any controller, since every operation has already closed
        // its own.
        System.exit(0);
    }

    //
    //Refresh menu item
    //
    
    void jMenuItemRefresh_actionPerformed(ActionEvent e)
    {

	// Refresh repeats the whole build, which also clears the selection details through the
	// reselection of row 1.
	BuildUsbDeviceList();

    }

    //
    // Handle selections of non device nodes, so a device can be selected to program.
    //

    void UsbDeviceListjTree_valueChanged(TreeSelectionEvent e)
    {
	// Fires on every selection change, including the one made by BuildUsbDeviceList and the one
	// made when the selection clears.
	DefaultMutableTreeNode node = (DefaultMutableTreeNode) UsbDeviceListjTree.getLastSelectedPathComponent();

    	/* if no device node is selected */ 
    	if (node == null || UsbDeviceListRootNode.getIndex( node) == -1) 
	    {
		//
		// Clear all of the details.
		//

		MachineIDValuejLabel.setText( "");
		// The root, a license child and an empty selection all fail the getIndex test, so the
		// shown serial and the buttons apply only to a direct device node.
		LicenseCodejTextField.setText( "");

		//
		// Disable buttons that are operator on selected devices
		//

		FlashLEDjButton.setEnabled( false);
		ProgramLicensejButton.setEnabled( false);

	    }
	else
	    {
		//
		// Display selected usb device serial number.
		//

		MachineIDValuejLabel.setText(node.toString().substring( node.toString().lastIndexOf(':') + 1));
		// Takes the text after the last ':' in the node label. For "usb0 : Usb2Demon : 0001A2B3"
		// the label shows " 0001A2B3", with its leading space.
		LicenseCodejTextField.setText( "");

		//
		// Enable buttons that can be operated on selected devices
		//

		FlashLEDjButton.setEnabled( true);
		// The license field was cleared above, so a code typed for one device is never carried
		// over to another.
		ProgramLicensejButton.setEnabled( true);

	    }
    }

    //
    // Program button, to use entered string as a license string, that is programmed into
    // the currently selected USB device.
    //

    public void ProgramLicensejButton_actionPerformed(ActionEvent e)
    {
	// The same direct-child test as the selection handler. getIndex also returns the port number
	// used below. With no valid selection the click does nothing.
	DefaultMutableTreeNode node = (DefaultMutableTreeNode) UsbDeviceListjTree.getLastSelectedPathComponent();
	int i = 0;
	int[] license = new int[ 4];
	int index;


    	/* if selected device is valid */ 
    	if (node != null && (index = UsbDeviceListRootNode.getIndex( node)) != -1) 
	    {
		
		//
		// Extract the 4 32 bit dwords in the license.
		//

		String license_string = LicenseCodejTextField.getText().trim();

		// After trimming, the text must be exactly four groups of eight hex digits separated by
		// single spaces. For example, "0123ABCD 00000000 FFFFFFFF 89abcdef" passes, and a tab or a
		// double space fails.
		if (license_string != null &&
			license_string.matches("[0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F]"
				       + " "
				       + "[0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F]"
				       + " "
				       + "[0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F]"
				       + " "
				       + "[0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F]")) 
		    {
			// Reads the untrimmed field text. Spaces are the only separators here, so the spaces
			// that trim removed are skipped as whitespace.
			StringReader ParameterStream = new StringReader( LicenseCodejTextField.getText());
			StreamTokenizer ParameterTokens;
			ParameterTokens = new StreamTokenizer( ParameterStream);
			// resetSyntax removes the default number parsing. Without it, "0123ABCD" would be
			// split into a number and a word; with it, each hex group arrives whole in sval.
			ParameterTokens.resetSyntax();
			ParameterTokens.whitespaceChars( 32,32);
			ParameterTokens.wordChars( '0', '9');
			ParameterTokens.wordChars( 'a', 'z');
			ParameterTokens.wordChars( 'A', 'Z');

			try
			    {
				// Primes the first token, so that the loop tests ttype before reading sval.
				ParameterTokens.nextToken();

				// Reads at most four tokens. The regex check above guarantees four, so each
				// license slot is filled in order.
				for ( i = 0; i < 4 && ParameterTokens.ttype != StreamTokenizer.TT_EOF; i++)
				    {
					license[ i] = UnsignedNumber.HexStringToInt( ParameterTokens.sval);
					ParameterTokens.nextToken();
				    }

				// The port is "USB" plus the device's index under the root, for example "USB1" for
				// the node labelled "usb1 : ...".
				MacraigorJtagioJni.InitializeController( "Usb2Demon",
						    "USB" + index, 1, "0 0 0 0");

				// On a false result, the native layer's last error text is shown. The controller
				// is still closed and the tree rebuilt afterwards.
				if ( !MacraigorJtagioJni.UsbLicense( index, license[ 0], license[ 1], license[ 2], license[ 3]))
				    javax.swing.JOptionPane.showMessageDialog( this, MacraigorJtagioJni.ErrorText(),
									       "USB License Error", JOptionPane.ERROR_MESSAGE);

				// Closes before the rebuild, because BuildUsbDeviceList opens the controller again
				// itself. After the rebuild the selection returns to usb0, not to the programmed
				// device.
				MacraigorJtagioJni.CloseController();

				//
				// Re-build the USB devices (so licenses will now be displayed)
				//

				BuildUsbDeviceList();
			    }
			catch (IOException except)
			    {
				javax.swing.JOptionPane.showMessageDialog( this,
								"Enter License in the format xxxxxxxx xxxxxxxx xxxxxxx xxxxxxxx, (x = hex digit)",
								"USB License Error : " + except.getMessage(),
								JOptionPane.ERROR_MESSAGE);
			    }
			catch ( NumberFormatException except)
			    {
				javax.swing.JOptionPane.showMessageDialog( this,
								"Enter License in the format xxxxxxxx xxxxxxxx xxxxxxx xxxxxxxx, (x = hex digit)",
								"USB License Error : non-hex character entered",
								JOptionPane.ERROR_MESSAGE);
			    }
		    }
		else
		    {
			javax.swing.JOptionPane.showMessageDialog( this,
								       "Enter License code in the format xxxxxxxx xxxxxxxx xxxxxxx xxxxxxxx, (x = hex digit)",
								       "License Code Error : Invalid license code format",
								       JOptionPane.ERROR_MESSAGE);
		    }

	    }
    }


    //
    // Open selected usb device, and flash its LED.
    //

    public void FlashLEDjButton_actionPerformed(ActionEvent e)
    {
	// Acts only on a direct child of the root, whose index gives the port, as in the license
	// handler.
	DefaultMutableTreeNode node = (DefaultMutableTreeNode) UsbDeviceListjTree.getLastSelectedPathComponent();
	int index;


    	/* if selected device is valid */ 
    	if (node != null && (index = UsbDeviceListRootNode.getIndex( node)) != -1) 
	    {
		try
		    {
			// Opens the selected device's port with device type "USB", unlike the "Usb2Demon" type
			// used for the tree and the license.
			MacraigorJtagioJni.InitializeController( "USB", "USB" + index, 1,
								 "0 0 0 0");

			// Ten on/off cycles of 250 ms each way, so the LED blinks for about 5 seconds before
			// the controller is closed.
			for ( int i = 0; i <  10; i++)
			    {
				MacraigorJtagioJni.UsbLed( true);
				// sleep is static, so this pauses whichever thread made the click, here the event
				// thread.
				Thread.currentThread().sleep( 250);
				MacraigorJtagioJni.UsbLed( false);
				Thread.currentThread().sleep( 250);
			    }

			MacraigorJtagioJni.CloseController();
		    }
		catch (Exception exception)
		    {
			// Any native or interrupt failure is only printed, and the frame stays as it was.
			exception.printStackTrace();
		    }
	    }

    }

    /**
     * Shows the About dialog centred over the frame, and blocks until it is closed, because it is
     * made modal before show.
     */
    public void HelpAboutjMenuItem_actionPerformed(ActionEvent e)
    {
	UsbDemonFinderFrame_AboutBox dlg = new UsbDemonFinderFrame_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        // Centres the dialog on the frame. For example, a 400-wide frame at x=100 with a 300-wide
        // dialog gives x = (400-300)/2 + 100 = 150.
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.pack();
        dlg.show();
    }

}
