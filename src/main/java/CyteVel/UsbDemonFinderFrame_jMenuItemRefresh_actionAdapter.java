/*
 * Forwards Refresh menu clicks to the frame's jMenuItemRefresh_actionPerformed, which rebuilds the
 * whole USB device tree.
 */
package CyteVel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbDemonFinderFrame_jMenuItemRefresh_actionAdapter implements ActionListener
{
    private UsbDemonFinderFrame adaptee;
    
    UsbDemonFinderFrame_jMenuItemRefresh_actionAdapter(UsbDemonFinderFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jMenuItemRefresh_actionPerformed(e);
    }
}
