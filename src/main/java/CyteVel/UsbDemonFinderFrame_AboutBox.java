/*
 * Builds the Help | About dialog: a product label in the centre and an OK button in a bottom
 * panel. The constructor ties the dialog to its parent frame and runs jbInit, which lays out the
 * parts and hooks the OK button to an adapter that calls back into OKjButton_actionPerformed to
 * dispose the dialog. An exception from jbInit is printed, not thrown, so the dialog can be left
 * partly built.
 */
package CyteVel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

//
//
// Class UsbDemonFinderFrame_AboutBox.Java:
//
// Help | About dialog of the UsbDemon Finder frame
//

public class UsbDemonFinderFrame_AboutBox extends JDialog
{
    JPanel contentPanel;
    BorderLayout ContentPanelborderLayout = new BorderLayout();
    JLabel ProductjLabel = new JLabel();
    JPanel ButtonjPanel = new JPanel();
    JButton OKjButton = new JButton();

    //
    //Construct the dialog
    //

    public UsbDemonFinderFrame_AboutBox(Frame parent)
    {
        super(parent);
        try
        {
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
        contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(ContentPanelborderLayout);
        this.setTitle("About");
        // The close box disposes the dialog just as OK does, so both ways out release the window
        // rather than only hiding it.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ProductjLabel.setText("UsbDemon Finder");
        // The empty border adds 20 pixels above and below and 40 at each side, enlarging the
        // label's preferred size.
        ProductjLabel.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
        OKjButton.setText("OK");
        OKjButton.addActionListener(new UsbDemonFinderFrame_AboutBox_OKjButton_actionAdapter(this));
        contentPanel.add(ProductjLabel, BorderLayout.CENTER);
        ButtonjPanel.add(OKjButton);
        contentPanel.add(ButtonjPanel, BorderLayout.SOUTH);
    }

    //
    // OK button closes the dialog.
    //

    void OKjButton_actionPerformed(ActionEvent e)
    {
        dispose();
    }
}
