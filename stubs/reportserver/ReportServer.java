/*
 * Listens on localhost at the given port, answers every request with an empty 200, and queues each
 * query string in reports.
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

// Stand-in of the report server: prints and keeps the query of each report.
public class ReportServer
{
    public final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private HttpServer server;

    public ReportServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                System.out.println("report: " + query);
                reports.add(query);
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    // Argument: the port.
    public static void main(String[] args) throws IOException
    {
        new ReportServer(Integer.parseInt(args[0]));
    }
}
