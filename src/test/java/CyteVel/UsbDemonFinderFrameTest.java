/*
 * Drives UsbDemonFinderFrame through its Swing components. Each test writes device lines to the
 * file named in USB_DEVICES_FILE, then builds and shows the frame on the event thread. It then
 * reads the tree, labels and button states, and the log named in USB_DEVICES_LOG. Modal dialogs
 * are found by polling open windows after a click queued with invokeLater. The last test starts
 * child JVMs on this class's main and checks their exit status.
 */
package CyteVel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

//
// The frame's jobs, run on the driver stand-in of stubs/ with the device file and log that
// surefire names in USB_DEVICES_FILE and USB_DEVICES_LOG.
//

public class UsbDemonFinderFrameTest
{
    /**
     * The first test expects the empty line to add no device node and the nine-digit first serial
     * to show as its last eight digits, lowercased.
     */
    static final String[] DEVICES = {
        "1000000AB Hub2.0,USB2,Sprite Coldfire,JSCAN,FlashProgrammer",
        "00C0FFEE USB2,HighSpeed HighSpeed,FlashAccess",
        "",
        "0000BEEF USB2",
        "12345678 USB1.1 TargetAccess" };

    /**
     * Written on the event thread in start and read by the test thread after invokeAndWait
     * returns, which orders the write before the read.
     */
    UsbDemonFinderFrame frame;

    static void writeDevices(String... lines) throws Exception
    {
        // Overwrites the whole file; with no arguments the file becomes empty, which the first
        // test uses to check an empty device list.
        Files.write(Paths.get(System.getenv("USB_DEVICES_FILE")), String.join("\n", lines).getBytes());
    }

    static String log() throws Exception
    {
        File log = new File(System.getenv("USB_DEVICES_LOG"));
        // A missing log reads as empty, so after deleting it a test sees only what the next click
        // writes.
        return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
    }

    UsbDemonFinderFrame start(String... devices) throws Exception
    {
        writeDevices(devices);
        // invokeAndWait blocks until the frame is built and shown, so the tree is filled before
        // the caller inspects it.
        SwingUtilities.invokeAndWait(() -> { frame = new UsbDemonFinderFrame(); frame.setVisible(true); });
        return frame;
    }

    @After
    public void dispose() throws Exception
    {
        // Guards against a test that failed before start assigned the frame.
        if (frame != null)
            SwingUtilities.invokeAndWait(frame::dispose);
    }

    static String children(TreeNode node)
    {
        // A node with no children gives "", while one child with empty text gives "[]", as the
        // first test expects for the third device.
        String text = "";
        for (int i = 0; i < node.getChildCount(); i++)
            text += "[" + node.getChildAt(i) + "]";
        return text;
    }

    void select(Object... path) throws Exception
    {
        // setSelectionPath fires the tree's selection listeners at once, so the frame has updated
        // its labels and buttons when invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> frame.UsbDeviceListjTree.setSelectionPath(new TreePath(path)));
    }

    void assertSelected(String serial)
    {
        // The label shows the serial after a space, e.g. " 000000ab"; an empty label means no
        // device is selected, and both action buttons must then be disabled.
        assertEquals(serial, frame.MachineIDValuejLabel.getText());
        assertEquals(!serial.isEmpty(), frame.FlashLEDjButton.isEnabled());
        assertEquals(!serial.isEmpty(), frame.ProgramLicensejButton.isEnabled());
    }

    //
    // Clicks through invokeLater and waits for the modal dialog that the click opens.
    //

    static JDialog clickToDialog(Runnable click) throws Exception
    {
        // invokeLater is needed because a modal dialog's setVisible blocks until it closes, so
        // invokeAndWait would hang; the loop polls 100 times at 100 ms, about ten seconds.
        SwingUtilities.invokeLater(click);
        for (int wait = 0; wait < 100; wait++)
        {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing())
                    return (JDialog) window;
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog opened");
    }

    static String close(JDialog dialog) throws Exception
    {
        // A JOptionPane dialog holds the option pane as its content pane's first component; the
        // message is read before the dialog is disposed.
        String message = String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(dialog::dispose);
        // This empty task runs only after the events queued before it, so the click handler
        // blocked on the dialog has returned before the test goes on.
        SwingUtilities.invokeAndWait(() -> {});
        return message;
    }

    @Test
    public void startListsDevicesWithLicensesAndSelectsTheFirst() throws Exception
    {
        DefaultMutableTreeNode root = start(DEVICES).UsbDeviceListRootNode;

        assertEquals("USB2.0 HUB -", root.getUserObject());
        assertEquals("[usb0 : Usb2Sprite : 000000ab][usb1 : Usb2Demon : 00c0ffee]"
                     + "[usb2 : UsbWiggler : 0000beef][usb3 : UsbDemon : 12345678]", children(root));
        assertEquals("[FlashProgrammer][JSCAN][Coldfire]", children(root.getChildAt(0)));
        assertEquals("[FlashAccess][HighSpeed]", children(root.getChildAt(1)));
        assertEquals("[]", children(root.getChildAt(2)));
        assertSame(root.getChildAt(0), frame.UsbDeviceListjTree.getLastSelectedPathComponent());
        assertSelected(" 000000ab");

        // The test disposes the first frame itself and starts a second over an empty device file;
        // @After then disposes only the second, which replaced it in frame.
        dispose();
        assertEquals(0, start().UsbDeviceListRootNode.getChildCount());
        assertFalse(frame.FlashLEDjButton.isEnabled());
        assertFalse(frame.ProgramLicensejButton.isEnabled());
    }

    @Test
    public void selectionShowsOnlyDeviceSerialNumbers() throws Exception
    {
        DefaultMutableTreeNode root = start(DEVICES).UsbDeviceListRootNode;
        TreeNode device = root.getChildAt(0);

        // Selecting a feature node under a device, or the root, must clear the serial and disable
        // both buttons.
        select(root, device, device.getChildAt(1));
        assertSelected("");
        select(root, root.getChildAt(1));
        assertSelected(" 00c0ffee");
        select(root);
        assertSelected("");
    }

    @Test
    public void refreshShowsTheChangedDeviceFile() throws Exception
    {
        start(DEVICES);
        // The file changes after the frame is built, so the tree shows the new devices only once
        // Refresh is clicked; three rows means the root and two devices, no feature rows.
        writeDevices("00000042 USB1.1 JSCAN", "00000043 USB2,HighSpeed");
        SwingUtilities.invokeAndWait(frame.jMenuItemRefresh::doClick);

        DefaultMutableTreeNode root = frame.UsbDeviceListRootNode;
        assertEquals("USB1.x (low speed) HUB -", root.getUserObject());
        assertEquals("[usb0 : UsbDemon : 00000042][usb1 : Usb2Demon : 00000043]", children(root));
        assertEquals(3, frame.UsbDeviceListjTree.getRowCount());
        assertSelected(" 00000042");
    }

    @Test
    public void flashLedBlinksTheSelectedDevice() throws Exception
    {
        DefaultMutableTreeNode root = start(DEVICES).UsbDeviceListRootNode;
        select(root, root.getChildAt(2));
        // With the log deleted, the click's output must be exactly ten on/off pairs for the
        // selected third device, logged as USB2.
        Files.deleteIfExists(Paths.get(System.getenv("USB_DEVICES_LOG")));

        SwingUtilities.invokeAndWait(frame.FlashLEDjButton::doClick);

        assertEquals("USB2 LED on\nUSB2 LED off\n".repeat(10), log());
    }

    @Test
    public void programLicenseSendsTheCodeToTheSelectedDevice() throws Exception
    {
        DefaultMutableTreeNode root = start(DEVICES).UsbDeviceListRootNode;
        select(root, root.getChildAt(1));
        // The log shows the code trimmed and lowercased, so spaces and case are normalised before
        // the device refuses it and the error dialog opens.
        frame.LicenseCodejTextField.setText(" 0123ABCD 00000000 FFFFFFFF 89abcdef ");

        JDialog dialog = clickToDialog(frame.ProgramLicensejButton::doClick);
        assertEquals("USB License Error", dialog.getTitle());
        assertEquals("USB1: the license code was refused", close(dialog));
        assertTrue(log().endsWith("USB1 license 0123abcd 00000000 ffffffff 89abcdef refused\n"));

        String before = log();
        select(root, root.getChildAt(1));
        // The first group has only seven digits, so the format check fails and nothing reaches the
        // device: the log stays as it was.
        frame.LicenseCodejTextField.setText("0123ABC 00000000 FFFFFFFF 89abcdef");
        dialog = clickToDialog(frame.ProgramLicensejButton::doClick);
        assertEquals("License Code Error : Invalid license code format", dialog.getTitle());
        close(dialog);
        assertEquals(before, log());
    }

    @Test
    public void helpAboutOpensModalDialogOverTheFrame() throws Exception
    {
        start(DEVICES);
        JDialog dialog = clickToDialog(frame.HelpAboutjMenuItem::doClick);

        assertTrue(dialog instanceof UsbDemonFinderFrame_AboutBox);
        assertTrue(dialog.isModal());
        assertEquals("UsbDemon Finder", ((UsbDemonFinderFrame_AboutBox) dialog).ProductjLabel.getText());
        // Each axis of the dialog's centre must lie within 30 pixels of the frame's.
        assertEquals(frame.getBounds().getCenterX(), dialog.getBounds().getCenterX(), 30);
        assertEquals(frame.getBounds().getCenterY(), dialog.getBounds().getCenterY(), 30);

        SwingUtilities.invokeAndWait(((UsbDemonFinderFrame_AboutBox) dialog).OKjButton::doClick);
        assertFalse(dialog.isShowing());
    }

    //
    // A child JVM starts the program, then ends it through File | Exit or the close box.
    //

    public static void main(String[] args) throws Exception
    {
        UsbDemonFinder.main(new String[0]);
        // Queued after main has built and shown the frame; "exit" clicks File | Exit, and any
        // other argument sends a window-closing event.
        SwingUtilities.invokeLater(() -> {
            for (Window window : Window.getWindows())
                if (window instanceof UsbDemonFinderFrame && args[0].equals("exit"))
                    ((UsbDemonFinderFrame) window).jMenuItemFileExit.doClick();
                else if (window instanceof UsbDemonFinderFrame)
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        });
    }

    @Test
    public void fileExitAndCloseBoxEndTheProgram() throws Exception
    {
        writeDevices(DEVICES);
        for (String how : new String[] { "exit", "close" })
        {
            // The child uses this JVM's java binary, library path and class path, and inheritIO
            // passes its output to the test's.
            Process child = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                                               "-Djava.library.path=" + System.getProperty("java.library.path"),
                                               "-cp", System.getProperty("java.class.path"),
                                               getClass().getName(), how).inheritIO().start();
            // destroyForcibly stops a child that hung; assertTrue runs before exitValue, which
            // would throw on a process that had not ended.
            boolean ended = child.waitFor(60, TimeUnit.SECONDS);
            child.destroyForcibly();
            assertTrue(how, ended);
            assertEquals(how, 0, child.exitValue());
        }
    }
}
