// Stand-in for the web host app-host.example, which can't be had here: an HTTPS server on
// 127.0.0.1:443 serving a folder of images. /idhak/ImageJson.json answers {"url":[...]} with one
// entry per idhak_img<i>.jpg in the folder, read at each request; /idhak/images/<name> answers
// that file; anything else, or a missing folder, 404. Its key is the key store named by
// javax.net.ssl.trustStore, made at build time for app-host.example.
package host;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ImageHost {

    public static HttpsServer start(File folder) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String[] names = folder.list();
            byte[] body = null;
            if (path.equals("/idhak/ImageJson.json") && names != null) {
                StringBuilder json = new StringBuilder();
                for (String name : names) {
                    if (name.matches("idhak_img\\d+\\.jpg")) {
                        json.append(json.length() == 0 ? "" : ",")
                                .append("\"https://app-host.example/idhak/images/").append(name).append('"');
                    }
                }
                body = ("{\"url\":[" + json + "]}").getBytes("UTF-8");
            } else if (path.startsWith("/idhak/images/")) {
                File image = new File(folder, path.substring(14));
                body = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
