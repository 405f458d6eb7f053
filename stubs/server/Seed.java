// Stand-in for the backend server (see StubServer): the seed data for what no endpoint of the app
// creates — clients and their orders, left messages, texts, areas, specialties, banners, version.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Seed {

    static final String KFTEL = "400-000-0000";
    static final String KFTIME = "工作日 09:00-18:00";
    static final String VERSION = "1.0.1";
    static final String VERSION_INFO = "1. 优化接单流程\n2. 修复已知问题";
    static final String APK = "lawyer-" + VERSION + ".apk";
    static final String[] PRICE_TEXT = {"",
            "在线发送语音、图片和视频回答问题，随时咨询\n提问后2小时内回复",
            "预约时间，电话沟通\n提问后2小时内回复",
            "预约时间地点，面对面咨询\n提问后2小时内回复\n另加咨询费",
            "预约时间，视频会议\n提问后2小时内回复\n另加咨询费"};

    private Seed() {}

    /** Static content and the clients' pool orders, filled in once at start. */
    static void content(StubServer s, long now) {
        String[] clients = {"张女士", "李先生", "王先生", "赵女士", "陈先生"};
        for (int i = 0; i < clients.length; i++) {
            StubServer.Client c = new StubServer.Client();
            c.id = i + 1;
            c.nickname = clients[i];
            c.headimage = s.file("user" + c.id + ".png");
            s.clients.put(c.id, c);
            s.files.put("user" + c.id + ".png", png(0x4a90e2 + i * 0x151a07, 96, 96));
        }

        String[][] goodat = {{"婚姻家庭", "离婚、抚养权、财产分割、继承"}, {"劳动纠纷", "欠薪、辞退赔偿、工伤、劳动仲裁"},
                {"合同纠纷", "合同审查、违约责任、买卖租赁"}, {"交通事故", "责任认定、人身损害赔偿、保险理赔"},
                {"债权债务", "民间借贷、欠款追讨、担保"}, {"刑事辩护", "取保候审、会见、辩护"},
                {"房产纠纷", "二手房买卖、抵押、物业"}, {"公司法务", "股权、合规、常年法律顾问"}};
        for (int i = 0; i < goodat.length; i++) {
            StubServer.Goodat g = new StubServer.Goodat();
            g.id = i + 1;
            g.name = goodat[i][0];
            g.info = goodat[i][1];
            s.goodats.add(g);
            s.files.put("goodat" + g.id + ".png", png(0xe94e3c + i * 0x0b2a11, 96, 96));
        }

        // id, pid, level, shortname, name (administrative division codes)
        Object[][] areas = {
                {440000, 0, 1, "广东", "广东省"}, {110000, 0, 1, "北京", "北京市"}, {330000, 0, 1, "浙江", "浙江省"},
                {440100, 440000, 2, "广州", "广州市"}, {440300, 440000, 2, "深圳", "深圳市"}, {110100, 110000, 2, "北京", "北京市"},
                {330100, 330000, 2, "杭州", "杭州市"}, {330200, 330000, 2, "宁波", "宁波市"},
                {440104, 440100, 3, "越秀", "越秀区"}, {440105, 440100, 3, "海珠", "海珠区"}, {440106, 440100, 3, "天河", "天河区"},
                {440304, 440300, 3, "福田", "福田区"}, {440305, 440300, 3, "南山", "南山区"}, {440306, 440300, 3, "宝安", "宝安区"},
                {110101, 110100, 3, "东城", "东城区"}, {110105, 110100, 3, "朝阳", "朝阳区"}, {110108, 110100, 3, "海淀", "海淀区"},
                {330102, 330100, 3, "上城", "上城区"}, {330106, 330100, 3, "西湖", "西湖区"},
                {330203, 330200, 3, "海曙", "海曙区"}, {330212, 330200, 3, "鄞州", "鄞州区"}};
        for (Object[] a : areas) {
            StubServer.Area area = new StubServer.Area();
            area.id = (Integer) a[0];
            area.pid = (Integer) a[1];
            area.level = (Integer) a[2];
            area.shortname = (String) a[3];
            area.name = (String) a[4];
            s.areas.add(area);
        }

        article(s, 101, null, "律师入驻指南", "<h3>三步完成入驻</h3><p>1. 手机号验证码登录；</p><p>2. 完成实名认证（头像、身份证正反面、所在地区）；</p>"
                + "<p>3. 完善执业资料（执业证号、所在机构、1-3个擅长领域、手持证件照），提交后等待平台审核。</p>");
        article(s, 102, null, "平台接单规则", "<p>派单池中的订单先到先得；接单后服务时长为" + StubServer.CHAT_WINDOW / 60
                + "分钟，到期后订单自动完成，订单金额计入您的收入。</p><p>超时无人接取的订单将自动终止并退款给用户。</p>");
        s.banners.add(new int[]{101, 1});
        s.banners.add(new int[]{102, 2});
        s.files.put("banner1.png", png(0x2d6cdf, 360, 160));
        s.files.put("banner2.png", png(0xf5a623, 360, 160));
        article(s, 201, "账号与认证", "如何完成实名认证", "<p>登录后按提示上传头像和身份证正反面，填写联系电话、地区、地址和教育背景后提交即可。</p>");
        article(s, 202, "账号与认证", "资料审核需要多久", "<p>执业资料提交后状态为“审核中”，平台会在1-3个工作日内完成审核，结果通过系统消息通知。</p>");
        article(s, 203, "接单与服务", "如何抢单和接单", "<p>首页和任务页中标有“立即抢单”的订单来自派单池，标有“立即接单”的订单是平台派给您的，点击按钮即可接单。</p>");
        article(s, 204, "接单与服务", "服务时长如何计算", "<p>从接单时刻起计算，服务时长为" + StubServer.CHAT_WINDOW / 60 + "分钟，聊天页面会显示剩余时间。</p>");
        article(s, 205, "收入与提现", "收入什么时候到账", "<p>服务到期后订单自动完成，订单金额即时计入余额，可在“我的钱包”中查看明细。</p>");
        article(s, 206, "收入与提现", "如何提现到支付宝", "<p>在“我的钱包”点击提现，填写支付宝账户、真实姓名和金额（不超过余额，最多两位小数），1-3个工作日内到账。</p>");

        s.texts.put("agreement", new String[]{"律师入驻协议", "<h3>律师入驻协议</h3><p>入驻律师应保证提交的身份和执业信息真实有效，"
                + "遵守律师执业规范，按约定的服务时长为用户提供咨询服务。</p><p>平台按订单金额向律师结算收入，律师可随时申请提现。</p>"});
        s.texts.put("loginAgreement", new String[]{"用户注册登录协议", "<h3>用户注册登录协议</h3><p>您使用手机号和短信验证码登录，"
                + "首次登录即完成注册。请妥善保管您的账号，不要将验证码告知他人。</p><p>我们仅在提供服务所必需的范围内使用您的信息。</p>"});
        s.texts.put("about", new String[]{"关于平台", "<h3>关于平台</h3><p>本平台连接需要法律帮助的用户与执业律师，"
                + "提供文字、电话、视频咨询、私人律师、文书服务和线下约见等服务。</p><p>客服电话：" + KFTEL + "（" + KFTIME + "）</p>"});

        StubServer.Notice a1 = new StubServer.Notice();
        a1.title = "欢迎入驻平台";
        a1.desc = "完成实名认证和执业资料后即可接单，审核结果将通过系统消息通知。";
        a1.time = now - 3 * 86400;
        StubServer.Notice a2 = new StubServer.Notice();
        a2.title = "服务规范更新";
        a2.desc = "请在接单后及时回复用户，服务时长为" + StubServer.CHAT_WINDOW / 60 + "分钟，到期自动完成。";
        a2.time = now - 86400;
        s.announcements.add(a1);
        s.announcements.add(a2);

        // the pool: clients' paid orders waiting for a lawyer (type, client, specialty, area, price, question)
        Object[][] pool = {
                {1, 1, 1, 440106, "10.00", "结婚三年，对方长期不顾家，想了解离婚时共同财产如何分割。"},
                {2, 2, 2, 440305, "30.00", "公司拖欠两个月工资并口头辞退，没有签劳动合同，能要求哪些赔偿？"},
                {7, 3, 4, 110105, "20.00", "电动车被小轿车追尾，对方全责，医药费和误工费怎么计算？"},
                {4, 4, 3, 330106, "50.00", "装修公司延期三个月交房，合同里有违约条款，如何主张违约金？"},
                {3, 5, 8, 440304, "500.00", "小微企业需要常年法律顾问，审核合同和处理员工关系。"},
                {6, 1, 7, 110108, "200.00", "购买二手房后发现有抵押未解除，想当面咨询处理方案。"},
                {1, 2, 5, 330212, "10.00", "朋友借款5万元到期不还，只有微信转账记录，能起诉吗？"},
                {2, 3, 6, 440104, "30.00", "家人因涉嫌诈骗被刑事拘留，想了解取保候审的条件和流程。"},
                {5, 4, 3, 330203, "100.00", "需要起草一份商铺租赁合同，约定租期五年。"}};
        for (int i = 0; i < pool.length; i++) {
            Object[] p = pool[i];
            s.addOrder((Integer) p[0], (Integer) p[1], 0, (Integer) p[2], (Integer) p[3], (String) p[4], (String) p[5], 10,
                    now - (pool.length - i) * 600L);
        }

        s.files.put(APK, apk());
    }

    /** What a newly registered lawyer finds: the announcements, one dispatched order, two services that
     *  have just run out (the settle rule completes them and credits their income), an ended order and
     *  two left messages. */
    static void welcome(StubServer s, StubServer.Lawyer l, long now) {
        for (StubServer.Notice a : s.announcements) s.addNotice(l.id, 0, a.title, a.desc, a.time);

        StubServer.Order dispatched = s.addOrder(1, 3, l.id, 1, 440305, "10.00", "需要律师帮忙看一下离婚协议中的子女抚养权条款。", 10, now - 300);
        dispatched.expiretime = now + 86400;
        s.addNotice(l.id, 1, "您有新的派单", "用户王先生向您发起文字咨询（" + dispatched.orderNo + "），请及时接单。", now - 300);

        StubServer.Order older = s.addOrder(2, 4, l.id, 2, 330106, "30.00", "被公司调岗降薪，是否可以主张经济补偿？", 20, now - 36 * 86400);
        older.orderTime = older.createtime + 600;
        older.chatExpire = older.orderTime + StubServer.CHAT_WINDOW;
        StubServer.Order recent = s.addOrder(4, 5, l.id, 5, 440304, "50.00", "对方借款到期不还，想请律师看看借条是否有效。", 20, now - 3900);
        recent.orderTime = now - 3600;
        recent.chatExpire = recent.orderTime + StubServer.CHAT_WINDOW;

        StubServer.Order ended = s.addOrder(7, 1, l.id, 4, 110101, "20.00", "对交通事故责任认定不服，如何申请复核？", 40, now - 10 * 86400);
        ended.expiretime = ended.createtime + 1800;

        s.addMessage(l.id, 1, "律师您好，我想咨询一下离婚后孩子抚养费的标准，方便的时候请回复。", now - 2 * 86400);
        s.addMessage(l.id, 2, "请问申请劳动仲裁需要准备哪些材料？", now - 3 * 3600);
    }

    private static void article(StubServer s, int id, String category, String title, String content) {
        StubServer.Article a = new StubServer.Article();
        a.id = id;
        a.category = category;
        a.title = title;
        a.content = content;
        s.articles.put(id, a);
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int width, int height) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** The release file /common/version2 points to: a zip (as an apk is) that names the release. */
    private static byte[] apk() {
        // These bytes form a valid zip that holds only release.txt, not an installable package.
        // Android's installer needs at least an AndroidManifest.xml and signing data, so an app
        // that downloads this file can open it as a zip but cannot install it.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                zip.write(("律师端 " + VERSION + "\n" + VERSION_INFO + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
