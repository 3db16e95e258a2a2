/*
 * Forwards File › Exit clicks to the frame's jMenuItemFileExit_actionPerformed, which ends the
 * whole program through System.exit.
 */
package CyteVel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbDemonFinderFrame_jMenuItemFileExit_actionAdapter implements ActionListener
{
    private UsbDemonFinderFrame adaptee;
    
    UsbDemonFinderFrame_jMenuItemFileExit_actionAdapter(UsbDemonFinderFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuItemFileExit_actionPerformed(actionEvent);
    }
}
