/*
 * Stand-in for the catalogue web service, for tests here: served by StandInServer under
 * /service.svc/. Every answer is computed from catalogue.tsv beside this file.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    static final int PAGE_SIZE = 100;
    private static final String[] PART_FIELDS = {"Record_ID", "Brand_ID", "Part_Number", "des_Fa", "Des_Eng",
            "price_Name", "price", "Type", "net_weight", "Model", "Part_Area", "Location_Eng", "Location_Fa",
            "count_Str"};

    private final List<Map<String, String>> brands = new ArrayList<>();
    private final List<Map<String, String>> parts = new ArrayList<>();

    Catalogue(String dataFile) throws IOException {
        Map<String, String> brandNames = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t");
            if (cells[0].equals("brand")) {
                Map<String, String> brand = new HashMap<>();
                brand.put("Record_ID", cells[1]);
                brand.put("Brand_Name", cells[2]);
                brand.put("Search_Description", cells[3]);
                brands.add(brand);
                brandNames.put(cells[1], cells[2]);
            } else if (cells[0].equals("part")) {
                Map<String, String> part = new HashMap<>();
                for (int i = 0; i < PART_FIELDS.length; i++) {
                    part.put(PART_FIELDS[i], cells[i + 1]);
                }
                part.put("Brand_Name", brandNames.get(part.get("Brand_ID")));
                parts.add(part);
            }
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandInServer.fields(exchange);
        String request = exchange.getRequestURI().getPath().substring("/service.svc/".length());
        String json;
        switch (request) {
            case "brandlist":
                json = answer("BrandListResult", brands, "Record_ID", "Brand_Name", "Search_Description");
                break;
            case "searchcount":
                json = "{\"Search_Info_Count_Result\":[{\"count\":\"" + search(form).size() + "\"}]}";
                break;
            case "searchlist":
                List<Map<String, String>> found = search(form);
                int from = Math.min(found.size(), (Integer.parseInt(form.get("PageNumber")) - 1) * PAGE_SIZE);
                json = answer("SearchedListResult", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)),
                        "Record_ID", "Part_Number", "price", "des_Fa", "Des_Eng", "Brand_Name");
                break;
            case "itemdetail":
                List<Map<String, String>> item = new ArrayList<>();
                for (Map<String, String> part : parts) {
                    if (part.get("Record_ID").equals(form.get("Record_Id"))) {
                        item.add(part);
                    }
                }
                json = answer("ItemDetailResult", item, "Part_Number", "des_Fa", "Des_Eng", "Brand_Name",
                        "price_Name", "price", "Type", "net_weight", "Model", "Part_Area", "Location_Eng",
                        "Location_Fa", "count_Str");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        StandInServer.reply(exchange, json);
    }

    /** Brand_Id "0" means any brand; each non-empty text narrows the parts by containment. */
    private List<Map<String, String>> search(Map<String, String> form) {
        List<Map<String, String>> found = new ArrayList<>();
        String brandId = form.getOrDefault("Brand_Id", "0");
        for (Map<String, String> part : parts) {
            String otherText = part.get("Type") + " " + part.get("Model") + " " + part.get("Part_Area") + " "
                    + part.get("Location_Eng") + " " + part.get("Location_Fa");
            if ((brandId.equals("0") || brandId.equals(part.get("Brand_ID")))
                    && contains(part.get("Part_Number"), form.get("Part_Number"))
                    && (contains(part.get("des_Fa"), form.get("Des_Fa_Eng"))
                            || contains(part.get("Des_Eng"), form.get("Des_Fa_Eng")))
                    && contains(otherText, form.get("More_Description"))) {
                found.add(part);
            }
        }
        return found;
    }

    private static boolean contains(String text, String wanted) {
        return wanted == null || text.toLowerCase(Locale.ROOT).contains(wanted.trim().toLowerCase(Locale.ROOT));
    }

    private static String answer(String name, List<Map<String, String>> rows, String... fields) {
        StringBuilder json = new StringBuilder("{\"").append(name).append("\":[");
        for (int r = 0; r < rows.size(); r++) {
            json.append(r == 0 ? "{" : ",{");
            for (int f = 0; f < fields.length; f++) {
                String value = rows.get(r).get(fields[f]).replace("\\", "\\\\").replace("\"", "\\\"");
                json.append(f == 0 ? "" : ",").append('"').append(fields[f]).append("\":\"").append(value).append('"');
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }
}
