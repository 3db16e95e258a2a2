package CyteVel;

//
//
// Class UsbDemonFinder.Java:
//
// Starts the UsbDemon Finder: creates the main frame and shows it
//

public class UsbDemonFinder
{
    public static void main(String[] args)
    {
        new UsbDemonFinderFrame().setVisible(true);
    }
}
