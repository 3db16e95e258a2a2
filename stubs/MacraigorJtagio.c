//
// Stand-in for the device's driver library (libMacraigorJtagio), which can't be had here.
// It binds only the native methods of RalroLix.MacraigorJtagio that CyteVel.UsbDemonFinderFrame
// calls. No dongle is driven:
//
// - The attached devices come from the text file named by USB_DEVICES_FILE, one a line
//   (usb0, usb1, ..., at most 16): <silicon id in hex> <hardware flags> [<eeprom flags>]
//   Blank lines are skipped. The file is read again at every InitializeController.
// - LED and license requests are appended to the file named by USB_DEVICES_LOG, or written to
//   standard output when it is unset. Every license code is refused.
//

#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_DEVICES 16
#define MAX_FLAGS 256

static struct
{
    unsigned long long silicon_id;
    char hardware_flags[ MAX_FLAGS];
    char eeprom_flags[ MAX_FLAGS];
} devices[ MAX_DEVICES];

static int device_count = 0;
static int open_port = -1;
static char error_text[ 256] = "";

//
// Read the attached devices from the device file.
//

static void ReadDevices( void)
{
    const char *file_name = getenv( "USB_DEVICES_FILE");
    FILE *file;
    char line[ 1024];
    char silicon_id[ 64];

    device_count = 0;
    if ( file_name == NULL || (file = fopen( file_name, "r")) == NULL)
        return;

    while ( device_count < MAX_DEVICES && fgets( line, sizeof line, file) != NULL)
    {
        devices[ device_count].hardware_flags[ 0] = '\0';
        devices[ device_count].eeprom_flags[ 0] = '\0';
        if ( sscanf( line, "%63s %255s %255s", silicon_id, devices[ device_count].hardware_flags,
                     devices[ device_count].eeprom_flags) < 1)
            continue;
        devices[ device_count].silicon_id = strtoull( silicon_id, NULL, 16);
        device_count++;
    }
    fclose( file);
}

//
// Append one line to the log.
//

static void Log( const char *format, ...)
{
    const char *file_name = getenv( "USB_DEVICES_LOG");
    FILE *file = file_name != NULL ? fopen( file_name, "a") : stdout;
    va_list arguments;

    if ( file == NULL)
        return;
    va_start( arguments, format);
    vfprintf( file, format, arguments);
    va_end( arguments);
    fputc( '\n', file);
    if ( file == stdout)
        fflush( file);
    else
        fclose( file);
}

JNIEXPORT jboolean JNICALL Java_RalroLix_MacraigorJtagio_InitializeController( JNIEnv *env, jobject self,
    jstring device_type, jstring port_name, jint device_speed, jstring config)
{
    const char *port = (*env)->GetStringUTFChars( env, port_name, NULL);
    int port_number;

    ReadDevices();
    if ( sscanf( port, "USB%d", &port_number) == 1 && port_number >= 0 && port_number < device_count)
        open_port = port_number;
    else
    {
        open_port = -1;
        snprintf( error_text, sizeof error_text, "No USB device at port %s", port);
    }
    (*env)->ReleaseStringUTFChars( env, port_name, port);
    return open_port != -1;
}

JNIEXPORT void JNICALL Java_RalroLix_MacraigorJtagio_CloseController( JNIEnv *env, jobject self)
{
    open_port = -1;
}

JNIEXPORT jshort JNICALL Java_RalroLix_MacraigorJtagio_UsbDeviceCount( JNIEnv *env, jobject self)
{
    return (jshort) device_count;
}

JNIEXPORT jlong JNICALL Java_RalroLix_MacraigorJtagio_UsbDeviceSiliconId( JNIEnv *env, jobject self, jint device)
{
    return device >= 0 && device < device_count ? (jlong) devices[ device].silicon_id : 0;
}

JNIEXPORT jstring JNICALL Java_RalroLix_MacraigorJtagio_UsbDeviceHardwareFlags( JNIEnv *env, jobject self, jint device)
{
    return (*env)->NewStringUTF( env, device >= 0 && device < device_count ? devices[ device].hardware_flags : "");
}

JNIEXPORT jstring JNICALL Java_RalroLix_MacraigorJtagio_UsbDeviceEepromFlags( JNIEnv *env, jobject self, jint device)
{
    return (*env)->NewStringUTF( env, device >= 0 && device < device_count ? devices[ device].eeprom_flags : "");
}

JNIEXPORT void JNICALL Java_RalroLix_MacraigorJtagio_UsbLed( JNIEnv *env, jobject self, jboolean flash_state)
{
    if ( open_port == -1)
        snprintf( error_text, sizeof error_text, "No USB device is open");
    else
        Log( "USB%d LED %s", open_port, flash_state ? "on" : "off");
}

//
// The dongle's license check stays in force: no code is ever accepted here.
//

JNIEXPORT jboolean JNICALL Java_RalroLix_MacraigorJtagio_UsbLicense( JNIEnv *env, jobject self,
    jint which, jint dword0, jint dword1, jint dword2, jint dword3)
{
    Log( "USB%d license %08x %08x %08x %08x refused", which,
         (unsigned) dword0, (unsigned) dword1, (unsigned) dword2, (unsigned) dword3);
    snprintf( error_text, sizeof error_text, "USB%d: the license code was refused", which);
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_RalroLix_MacraigorJtagio_ErrorText( JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF( env, error_text);
}
