// Backend stand-in for local runs and tests (not the real backend): the role picker's list.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET app/screenRoleList: what the user may narrow a screen to (RoleListEntity id and name) - the
 * platform its channels (商户), a channel its stores (门店), a store itself. With commodityId, only
 * those whose stores hold the goods in stock.
 */
public class RoleHandlers {

    private final Sales sales;

    RoleHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("GET", "app/screenRoleList", this::roleList);
    }

    private Object roleList(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String commodityId = call.str("commodityId");
        Data.Goods goods = commodityId == null || commodityId.isEmpty() ? null : sales.goods(commodityId);
        if (goods == null && commodityId != null && !commodityId.isEmpty()) {
            throw new StandInServer.Failure(400, "商品不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        if (u.userType == 1) {
            for (Data.Channel c : sales.data.channels) {
                boolean holds = goods == null || sales.data.stores.stream()
                        .anyMatch(s -> c.id.equals(s.channelId) && goods.stock.getOrDefault(s.id, 0) > 0);
                if (holds) {
                    out.add(role(c.id, c.name));
                }
            }
            return out;
        }
        for (Data.Store s : sales.data.stores) {
            if (sales.sees(u, s) && (goods == null || goods.stock.getOrDefault(s.id, 0) > 0)) {
                out.add(role(s.id, s.name));
            }
        }
        return out;
    }

    private static Map<String, Object> role(String id, String name) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("name", name);
        r.put("selected", false);
        return r;
    }
}
