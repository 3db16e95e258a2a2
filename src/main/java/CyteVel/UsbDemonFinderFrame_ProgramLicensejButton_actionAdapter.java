/*
 * Forwards Program License button clicks to the frame's ProgramLicensejButton_actionPerformed,
 * which validates the code and writes it to the device.
 */
package CyteVel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbDemonFinderFrame_ProgramLicensejButton_actionAdapter implements ActionListener
{
    private UsbDemonFinderFrame adaptee;
    
    UsbDemonFinderFrame_ProgramLicensejButton_actionAdapter(UsbDemonFinderFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.ProgramLicensejButton_actionPerformed(e);
    }
}
