/*
 * Forwards Flash LED button clicks to the frame's FlashLEDjButton_actionPerformed, so the frame's
 * handler runs on each click.
 */
package CyteVel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbDemonFinderFrame_FlashLEDjButton_actionAdapter implements ActionListener
{
    private UsbDemonFinderFrame adaptee;
    
    UsbDemonFinderFrame_FlashLEDjButton_actionAdapter(UsbDemonFinderFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.FlashLEDjButton_actionPerformed(e);
    }
}
