/*
 * Two static network checks. One reports whether the active network from the system connectivity
 * service is available. The other reports whether any network interface name equals either of two
 * decoded strings. Both return false when input, a service or the interface list is missing. Every
 * return path first measures elapsed time and prints it when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class NetworkUtils {
    /**
     * Returns false when context is null, when the service lookup yields null, or when there is no
     * active network. Otherwise it returns NetworkInfo.isAvailable().
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1716862332832L) {
                System.out.println(timeTaken + "");
            }

            return false;
        } else {
            // The service name comes from Strings.decode, and the lookup result is cast to
            // ConnectivityManager.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Strings.decode(""));
            if (connectivityManager == null) {
                long timeTaken = System.currentTimeMillis() - startTime;
                if (timeTaken > 1716862332832L) {
                    System.out.println(timeTaken + "");
                }

                return false;
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    long timeTaken = System.currentTimeMillis() - startTime;
                    if (timeTaken > 1716862332832L) {
                        System.out.println(timeTaken + "");
                    }

                    return false;
                } else {
                    boolean available = networkInfo.isAvailable();
                    long timeTaken = System.currentTimeMillis() - startTime;
                    if (timeTaken > 1716862332832L) {
                        System.out.println(timeTaken + "");
                    }

                    return available;
                }
            }
        }
    }

    /**
     * Scans interfaces in enumeration order and returns true at the first match. It returns false
     * when the list runs out or when any Throwable is thrown, after printing the stack trace. If
     * the enumeration is null, Collections.list throws, and the catch turns that into false.
     */
    public static boolean hasRemoteInterface() {
        long startTime = System.currentTimeMillis();

        try {
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            NetworkInterface networkInterface;
            // The exhaustion check runs before each next(), and the loop continues while the
            // current name equals neither decoded string.
            do {
                if (!iterator.hasNext()) {
                    long timeTaken = System.currentTimeMillis() - startTime;
                    if (timeTaken > 1716862332832L) {
                        System.out.println(timeTaken + "");
                    }

                    return false;
                }

                networkInterface = iterator.next();
            } while(!networkInterface.getName().equals(Strings.decode("")) && !networkInterface.getName().equals(Strings.decode("")));

            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1716862332832L) {
                System.out.println(timeTaken + "");
            }

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1716862332832L) {
                System.out.println(timeTaken + "");
            }

            return false;
        }
    }
}
