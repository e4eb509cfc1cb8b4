package com.rentarex.sat;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter 1.5.2 finds its generated route classes (ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$*)
 * by opening the APK's dex files (ClassUtils.getFileNameByPackageName). On the JVM there are no dex
 * files: the real method logs "Scan map file in dex files made error." and returns an empty set, so
 * no route (not even ARouter's own InterceptorService) is registered.
 * This shadow does the same lookup on the JVM classpath instead.
 * Registered in src/test/resources/robolectric.properties (shadows= / instrumentedPackages=).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // A package name becomes a resource path, e.g. "a.b" becomes "a/b", and each classpath
        // root holding that folder returns one URL.
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Decoding turns escapes such as %20 back into characters, so folders whose paths
                // contain spaces can be listed.
                File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name())).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    // Only direct children are read. Subfolders do not end in ".class", and the 6
                    // characters cut off are ".class".
                    if (n.endsWith(".class")) classNames.add(packageName + "." + n.substring(0, n.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // The jar is closed after scanning because of the try-with-resources.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Only entries directly inside dir are accepted: with dir "a/b",
                        // "a/b/C.class" is kept and "a/b/c/D.class" is not. The HashSet removes
                        // names found under more than one root.
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                            classNames.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
