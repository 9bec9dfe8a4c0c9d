"""Stand-in for the app's backend, which can't be had here: answers MainDao and BoardDao on 127.0.0.1
from what it keeps in memory, and serves stubs/www/. Start: python3 stubs/backend.py PORT"""
import itertools, json, os, re, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

WWW = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'www')
SITE = {'id': '1', 'name': 'Example site'}
CHANNELS = [{'id': '10', 'code': 'news', 'name': 'News', 'children': [{'id': '11', 'name': 'Local'}]}]
RULES = {'addAppMessageBorad': 5, 'subscribe': 2, 'openApp': 1}
TABLES = {'getAppMessageBoradDomain': ['Transport', 'Health'], 'getAppMessageBoradLeaderList': ['Mayor'],
          'getAppMessageBoradDeptList': ['Transport office'], 'getAppMessageBoardType': ['Advice', 'Question']}
board, subscriptions, points, opens, ids = {}, [], [], [], itertools.count(1)


def ok(data, **top):
    return dict(_success=True, data=data, **top)


def add(f):
    if not f.get('content'):
        return {'_success': False, 'message': 'content is required'}
    f['id'] = str(next(ids))
    board[f['id']] = f
    return ok(f)


def upload(f):
    name = 'upload/' + os.path.basename(f['file'][0])
    os.makedirs(os.path.join(WWW, 'upload'), exist_ok=True)
    with open(os.path.join(WWW, name), 'wb') as out:
        out.write(f['file'][1])
    return ok({'url': '/' + name})


def message(f, change):
    return ok(change(f['id'])) if f.get('id') in board else {'_success': False, 'message': 'no such message'}


def channel(key, f):
    return next((c for c in CHANNELS if c[key] == f.get(key)), {})


def member(f):
    return [p for p in points if p['memberId'] == f.get('memberId')]


ROUTES = {
    'addAppMessageBorad': add,
    'editAppMessageBorad': lambda f: message(f, lambda i: board[i].update(f) or board[i]),
    'deleteAppMessageBorad': lambda f: message(f, board.pop),
    'getAppMessageBoradContent': lambda f: message(f, board.get),
    'getAppMessageBoradList': lambda f: ok(list(board.values())),
    'getAppMessageBoradSearchList': lambda f: ok([m for m in board.values() if any(f.get('keyword', '') in v for v in m.values())]),
    'appMessageBoradStatistics': lambda f: ok({'total': len(board)}),
    'upload': upload,
    'getChannelList': lambda f: ok(None, id=SITE['id'], list=CHANNELS),
    'getChannelById': lambda f: ok(channel('id', f)),
    'getChildChannelListByCode': lambda f: ok(None, id=f.get('code'), children=channel('code', f).get('children')),
    'getClienttplData': lambda f: ok({'tabs': [c['code'] for c in CHANNELS]}),
    'getSiteInfo': lambda f: ok(SITE, id=SITE['id']),
    'subscribe': lambda f: ok(subscriptions.append(f) or f),
    'openApp': lambda f: ok({'opens': opens.append(f) or len(opens)}),
    'list': lambda f: ok(member(f)),
    'query': lambda f: ok({'memberId': f.get('memberId'), 'total': sum(p['points'] for p in member(f))}),
    'display': lambda f: ok(RULES),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(dict(parse_qsl(urlsplit(self.path).query)))

    def do_POST(self):
        body = self.rfile.read(int(self.headers['Content-Length']))
        kind = self.headers['Content-Type']
        if not kind.startswith('multipart/'):
            return self.answer(dict(parse_qsl(body.decode())))
        fields = {}
        for part in body.split(b'--' + kind.split('boundary=')[1].encode())[1:-1]:
            head, _, value = part[2:-2].partition(b'\r\n\r\n')
            filename = re.search(rb'filename="([^"]*)"', head)
            fields[re.search(rb'; name="([^"]*)"', head)[1].decode()] = (filename[1].decode(), value) if filename else value.decode()
        self.answer(fields)

    def answer(self, fields):
        path = urlsplit(self.path).path.strip('/')
        parts = path.split('/')  # deleteAppMessageBorad takes the id as its last part
        if parts[-1].isdigit():
            fields['id'] = parts.pop()
        name = parts[-1]
        body, status = b'', 404
        if name in TABLES:
            body, status = json.dumps(ok(TABLES[name])).encode(), 200
        elif name in ROUTES:
            result = ROUTES[name](fields)
            if result['_success'] and name in RULES and fields.get('memberId'):
                points.append({'memberId': fields['memberId'], 'for': name, 'points': RULES[name]})
            body, status = json.dumps(result).encode(), 200
        elif self.command == 'GET' and os.path.isfile(os.path.join(WWW, path)):
            body, status = open(os.path.join(WWW, path), 'rb').read(), 200
        self.send_response(status)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
