/*
 * Forwards Help › About clicks to the frame's HelpAboutjMenuItem_actionPerformed, so the frame
 * opens its centred modal About dialog.
 */
package CyteVel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbDemonFinderFrame_HelpAboutjMenuItem_actionAdapter implements ActionListener
{
    private UsbDemonFinderFrame adaptee;
    
    UsbDemonFinderFrame_HelpAboutjMenuItem_actionAdapter(UsbDemonFinderFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.HelpAboutjMenuItem_actionPerformed(e);
    }
}
