package CyteVel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes About box OK button clicks to the dialog's handler, holding the dialog given at
 * construction.
 */
class UsbDemonFinderFrame_AboutBox_OKjButton_actionAdapter implements ActionListener
{
    private UsbDemonFinderFrame_AboutBox adaptee;
    
    UsbDemonFinderFrame_AboutBox_OKjButton_actionAdapter(UsbDemonFinderFrame_AboutBox adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.OKjButton_actionPerformed(e);
    }
}
