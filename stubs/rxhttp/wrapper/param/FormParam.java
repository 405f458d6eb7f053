// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form fields in the order added. Without files the body is x-www-form-urlencoded; once a file is
 * added it becomes multipart/form-data with the fields as text parts.
 */
public class FormParam extends AbstractBodyParam<FormParam> {

    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : value.toString()});
        return this;
    }

    public FormParam addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String[] field : fields) {
                builder.add(field[0], field[1]);
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) {
            builder.addFormDataPart(field[0], field[1]);
        }
        for (Object[] part : files) {
            File file = (File) part[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            builder.addFormDataPart((String) part[0], file.getName(), RequestBody.create(mediaType, file));
        }
        return builder.build();
    }
}
