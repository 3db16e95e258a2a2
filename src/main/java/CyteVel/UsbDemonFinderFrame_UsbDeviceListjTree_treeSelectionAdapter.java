/*
 * Forwards device tree selection changes to the frame's UsbDeviceListjTree_valueChanged, which
 * updates the serial label and enables or disables the buttons.
 */
package CyteVel;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class UsbDemonFinderFrame_UsbDeviceListjTree_treeSelectionAdapter implements TreeSelectionListener
{
    private UsbDemonFinderFrame adaptee;
    
    UsbDemonFinderFrame_UsbDeviceListjTree_treeSelectionAdapter(UsbDemonFinderFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void valueChanged(TreeSelectionEvent e)
    {
        adaptee.UsbDeviceListjTree_valueChanged(e);
    }
}
